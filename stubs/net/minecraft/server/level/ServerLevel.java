/*
 * Stand-in for the host (Minecraft): a level on the server. Its tick advances the level data's
 * clocks, runs natural spawning over the loaded chunks when the doMobSpawning rule is on, and ticks
 * the entities. Asking for a chunk that is not loaded generates it, with its spawns.
 */
package net.minecraft.server.level;

import java.util.List;
import java.util.UUID;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.level.storage.ServerLevelData;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private final ServerLevelData levelData;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> key, ServerLevelData levelData) {
        super(key, false);
        this.server = server;
        this.levelData = levelData;
    }

    public MinecraftServer m_7654_() { return server; }
    public ServerLevelData levelData() { return levelData; }
    @Override public ServerLevel m_6018_() { return this; }
    @Override public RegistryAccess m_9598_() { return server.registryAccess(); }
    public DimensionDataStorage m_8895_() { return server.dataStorage(); }
    public long m_46468_() { return levelData.m_6792_(); }
    public Entity m_8791_(UUID id) { return getAllEntities().stream().filter(e -> e.m_20148_().equals(id)).findFirst().orElse(null); }
    /**
     * The game also refuses positions under spawn protection.
     */
    public boolean m_7966_(Player player, net.minecraft.core.BlockPos pos) { return m_6857_().m_61937_(pos); }

    /**
     * Offsets and speed are ignored and count returned; the game returns how many players received
     * them.
     */
    public int m_8767_(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particle(type, new Vec3(x, y, z), count));
        return count;
    }

    public LevelChunk m_6325_(int x, int z) {
        var pos = new ChunkPos(x, z);
        if (loadedChunks.add(pos)) NaturalSpawner.spawnMobsForChunkGeneration(this, Holder.m_205709_(new Biome()), pos, m_213780_());
        return new LevelChunk(pos);
    }

    public void tick() {
        // Both clocks always advance; the game stops the day clock when the daylight-cycle rule is
        // off.
        levelData.m_6253_(levelData.m_6793_() + 1);
        levelData.m_6247_(levelData.m_6792_() + 1);
        if (m_46469_().m_46207_(GameRules.f_46134_))
            for (var chunk : List.copyOf(loadedChunks)) NaturalSpawner.spawnForChunk(this, new LevelChunk(chunk), new NaturalSpawner.SpawnState(), true, true, true);
        tickEntities();
    }
}
