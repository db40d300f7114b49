/*
 * Stand-in for the host (Minecraft): data a server keeps with the world.
 */
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
    public abstract CompoundTag m_7176_(CompoundTag tag);
}
