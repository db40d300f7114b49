/*
 * Stand-in for the host (Minecraft): the data of a whole world.
 */
package net.minecraft.world.level.storage;

public interface WorldData {
}
