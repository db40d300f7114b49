/*
 * Stand-in for the host (Minecraft): a loaded chunk, known by its position.
 */
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;

public record LevelChunk(ChunkPos pos) {
}
