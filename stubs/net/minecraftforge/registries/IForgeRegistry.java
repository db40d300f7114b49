/*
 * Stand-in for the host (Forge): a registry as Forge shows it.
 */
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<T> {
    <V extends T> V register(ResourceLocation id, V value);
}
