/*
 * Stand-in for the host (Minecraft): the position of a 16 by 16 chunk.
 */
package net.minecraft.world.level;

public record ChunkPos(int x, int z) {
}
