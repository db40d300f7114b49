/*
 * Stand-in for the host (Minecraft): natural mob spawning. Each pass over a chunk, and each newly
 * generated chunk, spawns one zombie on the chunk's centre at y 64.
 */
package net.minecraft.world.level;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.LevelChunk;

public final class NaturalSpawner {
    public static void spawnForChunk(ServerLevel level, LevelChunk chunk, SpawnState state, boolean spawnFriendlies, boolean spawnMonsters, boolean spawnWater) {
        spawnZombie(level, chunk.pos());
    }

    public static void spawnMobsForChunkGeneration(ServerLevelAccessor level, Holder<Biome> biome, ChunkPos pos, RandomSource random) {
        spawnZombie(level.m_6018_(), pos);
    }

    private static void spawnZombie(ServerLevel level, ChunkPos pos) {
        var zombie = EntityType.ZOMBIE.m_20615_(level);
        zombie.m_6034_(pos.x() * 16 + 8.5, 64, pos.z() * 16 + 8.5);
        level.m_7967_(zombie);
    }

    /** The mob counts of one spawn pass; the stand-in keeps none. */
    public static class SpawnState {
    }
}
