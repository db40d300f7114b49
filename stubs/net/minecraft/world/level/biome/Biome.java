/*
 * Stand-in for the host (Minecraft): a biome; the stand-in has one kind.
 */
package net.minecraft.world.level.biome;

public class Biome {
}
