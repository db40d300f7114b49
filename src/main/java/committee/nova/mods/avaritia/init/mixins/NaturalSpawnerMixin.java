/*
 * Stops natural mob spawning in levels that InfinityRingKeys ties to a player, when that player's
 * InfinityRingSavedData settings turn mobSpawning off. Both the per-chunk spawn pass and the
 * spawns made during chunk generation are cancelled at their head. Both route through one shared
 * check, so the two paths always agree. Levels with no owner, and owners with no settings entry,
 * spawn as usual.
 */
package committee.nova.mods.avaritia.init.mixins;

import committee.nova.mods.avaritia.common.dimension.InfinityRingKeys;
import committee.nova.mods.avaritia.common.dimension.InfinityRingSavedData;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.LevelChunk;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(NaturalSpawner.class)
public abstract class NaturalSpawnerMixin {
    @Inject(method = "spawnForChunk", at = @At("HEAD"), cancellable = true)
    private static void avaritia$blockPersonalNaturalSpawn(ServerLevel level, LevelChunk chunk, NaturalSpawner.SpawnState state,
                                                           boolean allowMonsters, boolean allowAnimals, boolean tickWaterAnimals, CallbackInfo ci) {
        if (avaritia$isNaturalSpawningDisabled(level)) ci.cancel();
    }

    @Inject(method = "spawnMobsForChunkGeneration", at = @At("HEAD"), cancellable = true)
    private static void avaritia$blockPersonalChunkGenerationSpawn(ServerLevelAccessor level, Holder<Biome> biome, ChunkPos pos,
                                                                    RandomSource random, CallbackInfo ci) {
        // The generation hook receives a ServerLevelAccessor, so m_6018_ is used to get the
        // ServerLevel that the shared check takes.
        if (avaritia$isNaturalSpawningDisabled(level.m_6018_())) ci.cancel();
    }

    /**
     * Returns true only when the level key maps to an owner whose settings exist with mobSpawning
     * false. For example, an owned level whose settings lookup returns null still spawns.
     */
    private static boolean avaritia$isNaturalSpawningDisabled(ServerLevel level) {
        var playerId = InfinityRingKeys.ownerOf(level.m_46472_()).orElse(null);
        if (playerId == null) return false;
        var settings = InfinityRingSavedData.get(level.m_7654_()).settings(playerId);
        return settings != null && !settings.mobSpawning;
    }
}
