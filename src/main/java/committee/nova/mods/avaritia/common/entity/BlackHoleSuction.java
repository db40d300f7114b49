/*
 * Runs the hole's server-side behaviour each tick. While the hole is active, it pulls and consumes
 * nearby items and living targets and tears out nearby blocks as debris. After that it switches
 * the hole to evaporation, counts it down and triggers the explosion. Block work is spread across
 * ticks: the sorted position list is kept until the center or radius changes, a per-tick budget
 * caps the candidates examined, and a fractional credit meters how many blocks may be detached.
 * Entities and blocks are merged by distance, so the nearest matter goes first.
 */
package committee.nova.mods.avaritia.common.entity;

import java.util.List;

import net.minecraft.server.level.ServerLevel;

final class BlackHoleSuction {
    private static final net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> BLOCK_IMMUNE = net.minecraft.tags.TagKey.m_203882_(net.minecraft.core.registries.Registries.f_256747_, committee.nova.mods.avaritia.Const.rl("black_hole_immune"));
    /**
     * Targets whose center lies within this distance of the suction center are consumed instead of
     * pulled.
     */
    private static final double HORIZON = 1.15D;
    private static final int BLOCK_SEARCH_BUDGET = 768;
    private static final int MAX_ACTIVITY = 20;

    private net.minecraft.world.phys.Vec3 blockSearchCenter;
    private int blockRadius;
    private List<BlackHoleLifecycle.NearbyBlock> blockPositions = List.of();
    private int blockIndex;
    private int blockSearchBudget;
    /**
     * Carries a fractional block allowance; each whole unit allows one detached block.
     */
    private double blockCredit;
    /**
     * Keeps activity raised while thrown debris is still in flight.
     */
    private int visibleDebrisTicks;

    void tickGameplay(final ServerLevel level, final GapingVoidEntity hole) {
        final var evaporation = hole.evaporationTick();
        final var limit = committee.nova.mods.avaritia.init.config.ModConfig.endestPearlAbsorptionLimit.get();
        if (evaporation == BlackHoleLifecycle.ACTIVE) {
            // The check runs before and after pulling, so a hole that reaches its limit during
            // this tick starts evaporating at once.
            if (!BlackHoleLifecycle.shouldEvaporate(hole.getAge(), hole.absorbedMatter(), limit)) pullNearby(level, hole, limit);
            if (BlackHoleLifecycle.shouldEvaporate(hole.getAge(), hole.absorbedMatter(), limit)) {
                hole.setEvaporationTick(0);
                hole.setActivity(0);
                BlackHoleEffects.evaporationSound(level, hole, false);
            }
        } else if (BlackHoleLifecycle.shouldExplode(evaporation + 1)) {
            hole.finishExplosion(level);
        } else {
            hole.setEvaporationTick(evaporation + 1);
            // The second, final sound plays seven ticks before the explosion.
            if (evaporation + 1 == BlackHoleLifecycle.EVAPORATION_TICKS - 7) BlackHoleEffects.evaporationSound(level, hole, true);
        }
        // Age advances on every path, including during evaporation.
        hole.advanceAge();
    }

    // Alternates between the nearest block and the nearest entity until nothing is left or the limit is reached.
    private void pullNearby(final ServerLevel level, final GapingVoidEntity hole, final int limit) {
        final var center = hole.suctionCenter();
        final double range = committee.nova.mods.avaritia.init.config.ModConfig.endestPearlEntityRadius.get();
        final double speed = committee.nova.mods.avaritia.init.config.ModConfig.endestPearlSuctionSpeed.get() / 100.0D;
        // The box has a half-width of range; the squared-distance test below trims it to a sphere.
        final var search = net.minecraft.world.phys.AABB.m_165882_(center, range * 2.0D, range * 2.0D, range * 2.0D);
        final List<NearbyEntity> entities = new java.util.ArrayList<>();
        for (final net.minecraft.world.entity.Entity entity : level.m_6443_(net.minecraft.world.entity.Entity.class, search, BlackHoleSuction::canPull)) {
            // Distance is measured to the entity's bounding-box center, not to its position.
            final var toward = center.m_82546_(entity.m_20191_().m_82399_());
            final var distanceSquared = toward.m_82556_();
            if (!BlackHoleLifecycle.inside(distanceSquared, range)) continue;
            entities.add(new NearbyEntity(entity, toward, distanceSquared));
        }
        entities.sort(java.util.Comparator.comparingDouble(NearbyEntity::distanceSquared)
                .thenComparingInt(target -> target.entity().m_19879_()));
        final var blockRange = committee.nova.mods.avaritia.init.config.ModConfig.endestPearlBlockRadius.get();
        final var pullBlocks = blockRange > 0 && hole.blockSuctionAllowed(level);
        if (pullBlocks) {
            beginBlockScan(center, blockRange);
            // Credit grows by 1.25 per tick at speed 1 and is capped at 4. For example, speed 1.6
            // adds 2 per tick.
            blockCredit = Math.min(4.0D, blockCredit + 1.25D * speed);
        } else {
            // Without block suction, no credit builds up for later ticks.
            blockCredit = 0.0D;
        }
        var activity = 0;

        var entityIndex = 0;
        while (hole.absorbedMatter() < limit) {
            final var entity = entityIndex < entities.size() ? entities.get(entityIndex) : null;
            // nextBlock is only called when a whole credit is available, so its scan position and
            // budget are not spent otherwise.
            final var block = pullBlocks && blockCredit >= 1.0D ? nextBlock(level, hole) : null;
            if (block != null && (entity == null || block.distanceSquared() < entity.distanceSquared())) {
                // The index moves past the block whether or not it detaches, so a refused block is
                // not retried until the list wraps around.
                ++blockIndex;
                if (detachBlock(level, hole, block, speed)) {
                    --blockCredit;
                    hole.recordAbsorption(1);
                    visibleDebrisTicks = BlackHoleDebris.flightTicks(speed);
                }
                continue;
            }
            // When no block is chosen and no entity is left, the loop ends. Reaching the
            // absorption limit also ends it.
            if (entity == null) break;
            ++entityIndex;
            final var distanceSquared = entity.distanceSquared();
            if (BlackHoleLifecycle.inside(distanceSquared, HORIZON) && consume(hole, entity.entity(), limit)) {
                activity += 3;
                continue;
            }
            // An entity at the center has no direction to pull along, so it is skipped.
            if (distanceSquared <= 1.0E-6D) continue;
            pull(entity.entity(), entity.toward(), Math.sqrt(distanceSquared), range, speed);
            ++activity;
        }
        // Only the fractional part of the credit carries over; whole units left unused this tick
        // are dropped.
        blockCredit -= Math.floor(blockCredit);
        if (visibleDebrisTicks > 0) {
            activity += 3;
            --visibleDebrisTicks;
        }
        // Activity falls by at most one per tick and is capped at MAX_ACTIVITY, so the client
        // effects fade gradually.
        hole.setActivity(Math.min(MAX_ACTIVITY, Math.max(activity, hole.activity() - 1)));
    }

    static boolean canAffectLiving(final net.minecraft.world.entity.LivingEntity living) {
        // Players in creative or spectator mode are never affected. A player is only spared when
        // wearing all four infinity pieces. Other living entities count only if they are mobs.
        if (!living.m_6084_()) return false;
        if (living instanceof final net.minecraft.world.entity.player.Player player) {
            return !player.m_7500_()
                    && !player.m_5833_()
                    && (!committee.nova.mods.avaritia.util.ToolUtils.isWearingInfinityHelmet(player)
                            || !committee.nova.mods.avaritia.util.ToolUtils.isWearingInfinityChestplate(player)
                            || !committee.nova.mods.avaritia.util.ToolUtils.isWearingInfinityPants(player)
                            || !committee.nova.mods.avaritia.util.ToolUtils.isWearingInfinityBoots(player));
        }
        return living instanceof net.minecraft.world.entity.Mob;
    }

    private static boolean canPull(final net.minecraft.world.entity.Entity target) {
        // Items are pulled unless they are ImmortalItemEntity. Living targets must not be
        // passengers and must pass canAffectLiving.
        return target instanceof net.minecraft.world.entity.item.ItemEntity
                && !(target instanceof ImmortalItemEntity)
                && target.m_6084_()
                || target instanceof final net.minecraft.world.entity.LivingEntity living
                && !living.m_20159_()
                && canAffectLiving(living);
    }

    private static boolean consume(final GapingVoidEntity hole, final net.minecraft.world.entity.Entity target, final int limit) {
        if (target instanceof final net.minecraft.world.entity.item.ItemEntity item) {
            final var eaten = BlackHoleLifecycle.consume(
                    hole.absorbedMatter(),
                    limit,
                    item.m_32055_().m_41613_()
            );
            // When the hole has no room left, nothing is eaten and the item is pulled instead.
            if (eaten == 0) return false;
            // A partly eaten stack stays in the world with the remainder: 10 items with room for 6
            // become 4.
            if (eaten == item.m_32055_().m_41613_()) item.m_146870_();
            else item.m_32045_(item.m_32055_().m_255036_(item.m_32055_().m_41613_() - eaten));
            hole.recordAbsorption(eaten);
            return true;
        }
        final var living = (net.minecraft.world.entity.LivingEntity) target;
        hole.consumeLiving(living);
        // A living target counts as absorbed only once consumeLiving leaves it dead. A survivor
        // falls through and is pulled this tick as well.
        if (living.m_6084_()) return false;
        hole.recordAbsorption(1);
        return true;
    }

    // Blends the current motion with an inward pull and a sideways swirl, capped by distance.
    private static void pull(final net.minecraft.world.entity.Entity target, final net.minecraft.world.phys.Vec3 toward, final double distance, final double range, final double speed) {
        // closeness is 0 at the edge of the range and near 1 at the center.
        final var closeness = 1.0D - distance / range;
        final var radial = toward.m_82490_(1.0D / distance);
        final var orbit = new net.minecraft.world.phys.Vec3(radial.f_82481_, 0.0D, -radial.f_82479_);
        final var current = target.m_20184_();
        // Keeps 76% of the current motion and adds an inward push and a sideways swirl, both
        // growing with closeness.
        var velocity = current.m_82490_(0.76D)
                .m_82549_(radial.m_82490_((0.15D + 0.27D * closeness * closeness) * speed))
                .m_82549_(orbit.m_82490_((0.075D + 0.06D * closeness) * speed));
        // Example at speed 1: the cap is 0.55 at the edge and close to 0.88 near the center.
        final var maxSpeed = (0.55D + 0.33D * closeness) * speed;
        if (velocity.m_82556_() > maxSpeed * maxSpeed) velocity = velocity.m_82541_().m_82490_(maxSpeed);
        final var change = velocity.m_82546_(current);
        // The new velocity is applied as the difference from the current motion.
        target.m_5997_(change.f_82479_, change.f_82480_, change.f_82481_);
        if (target instanceof final net.minecraft.world.entity.Mob mob && mob.m_21525_()) {
            // Mobs for which m_21525_ holds are also moved along the new velocity right away;
            // players get their motion synced instead.
            mob.m_6478_(net.minecraft.world.entity.MoverType.SELF, velocity);
        } else if (target instanceof net.minecraft.world.entity.player.Player) {
            GapingVoidEntity.syncPlayerMotion(target);
        }
    }

    private void beginBlockScan(final net.minecraft.world.phys.Vec3 center, final int range) {
        // The sorted list is rebuilt only when the center or radius changes. Otherwise scanning
        // resumes where it stopped, and wraps to the start once it reaches the end.
        if (range != blockRadius || !center.equals(blockSearchCenter)) {
            blockPositions = BlackHoleLifecycle.blocksByDistance(center, range);
            blockSearchCenter = center;
            blockRadius = range;
            blockIndex = 0;
        } else if (blockIndex == blockPositions.size()) blockIndex = 0;
        // The budget resets each tick and caps candidate checks, so a large radius is covered over
        // several ticks.
        blockSearchBudget = BLOCK_SEARCH_BUDGET;
    }

    private BlackHoleLifecycle.NearbyBlock nextBlock(final ServerLevel level, final GapingVoidEntity hole) {
        while (blockSearchBudget > 0 && blockIndex < blockPositions.size()) {
            final var candidate = blockPositions.get(blockIndex);
            final var pos = candidate.position();
            // Positions outside the build height, in unloaded chunks or beyond the world border
            // are skipped, each costing one unit of budget.
            if (level.m_151570_(pos)
                    || !level.m_46805_(pos)
                    || !hole.isInWorldBorder(level, pos)) {
                --blockSearchBudget;
                ++blockIndex;
                continue;
            }
            final var state = level.m_8055_(pos);
            // Skips air, blocks with block entities, blocks holding fluid, blocks in
            // BlockTags.f_13069_ or the immune tag, unbreakable blocks and blocks with explosion
            // resistance above 10.
            if (state.m_60795_()
                    || state.m_155947_()
                    || !state.m_60819_().m_76178_()
                    || state.m_204336_(net.minecraft.tags.BlockTags.f_13069_)
                    || state.m_204336_(BLOCK_IMMUNE)
                    || state.m_60800_(level, pos) < 0.0F
                    || state.m_60734_().m_7325_() > 10.0F) {
                --blockSearchBudget;
                ++blockIndex;
                continue;
            }
            // The index is not advanced here; pullNearby advances it after taking the block.
            return candidate;
        }
        return null;
    }

    private boolean detachBlock(final ServerLevel level, final GapingVoidEntity hole, final BlackHoleLifecycle.NearbyBlock block, final double speed) {
        // Every detach attempt costs budget, even one that fails.
        --blockSearchBudget;
        final var pos = block.position();
        final var state = level.m_8055_(pos);
        if (!hole.mayDetach(level, pos, state)) return false;
        final var position = net.minecraft.world.phys.Vec3.m_82512_(pos);
        final var debris = hole.createDebris(level);
        debris.launch(hole, state, position, speed);
        // If the debris cannot be added, the block stays in place.
        if (!level.m_7967_(debris)) return false;
        // If removing the block fails, the debris already spawned is discarded, so no stray copy
        // of the block flies in.
        if (!level.m_7471_(pos, false)) {
            debris.m_146870_();
            return false;
        }
        level.m_8767_(new net.minecraft.core.particles.BlockParticleOption(net.minecraft.core.particles.ParticleTypes.f_123794_, state), position.f_82479_, position.f_82480_, position.f_82481_, 4, 0.24D, 0.24D, 0.24D, 0.02D);
        return true;
    }

    private record NearbyEntity(net.minecraft.world.entity.Entity entity, net.minecraft.world.phys.Vec3 toward, double distanceSquared) {}
}
