/*
 * Holds the hole's tuning constants and the pure rules for its life. An active phase ends after
 * ACTIVE_TICKS or on reaching the absorption limit. Then an evaporation count of EVAPORATION_TICKS
 * ends in an explosion. The helpers take plain numbers, so the entity and suction code share one
 * definition of each threshold.
 */
package committee.nova.mods.avaritia.common.entity;

import java.util.List;

public final class BlackHoleLifecycle {
    public static final int DEFAULT_LIMIT = 256;
    public static final int DEFAULT_ENTITY_RADIUS = 8;
    public static final int DEFAULT_BLOCK_RADIUS = 8;
    public static final int DEFAULT_SPEED_PERCENT = 160;
    public static final int MIN_SPEED_PERCENT = 25;
    public static final int MAX_SPEED_PERCENT = 300;
    public static final int MAX_ENTITY_RADIUS = 32;
    public static final int MAX_BLOCK_RADIUS = 12;
    public static final int MAX_LIMIT = 4096;
    public static final double CENTER_HEIGHT = 1.55D;
    public static final int ACTIVE_TICKS = 144;
    public static final int EVAPORATION_TICKS = 42;

    /**
     * Evaporation tick value meaning the hole has not started evaporating.
     */
    static final int ACTIVE = -1;

    private BlackHoleLifecycle() {
    }

    static boolean inside(final double distanceSquared, final double radius) {
        return distanceSquared <= radius * radius;
    }

    static List<NearbyBlock> blocksByDistance(final net.minecraft.world.phys.Vec3 center, final int range) {
        // Scans the cube around the center and keeps only positions whose block centers lie within
        // the sphere of radius range, sorted nearest first.
        final var min = net.minecraft.core.BlockPos.m_274561_(center.f_82479_ - range, center.f_82480_ - range, center.f_82481_ - range);
        final var max = net.minecraft.core.BlockPos.m_274561_(center.f_82479_ + range, center.f_82480_ + range, center.f_82481_ + range);
        final List<NearbyBlock> positions = new java.util.ArrayList<>();
        for (final net.minecraft.core.BlockPos pos : net.minecraft.core.BlockPos.m_121940_(min, max)) {
            final var distanceSquared = net.minecraft.world.phys.Vec3.m_82512_(pos).m_82557_(center);
            if (!inside(distanceSquared, range)) continue;
            // The position is copied to an immutable one because the iterated position is reused
            // between steps.
            positions.add(new NearbyBlock(pos.m_7949_(), distanceSquared));
        }
        positions.sort(java.util.Comparator.comparingDouble(NearbyBlock::distanceSquared));
        return positions;
    }

    record NearbyBlock(net.minecraft.core.BlockPos position, double distanceSquared) {}

    static int consume(final int absorbed, final int limit, final int available) {
        // Returns how much of available still fits under the limit. Absorbed 250, limit 256 and
        // available 10 give 6; at or over the limit it gives 0.
        return Math.min(Math.max(0, limit - absorbed), available);
    }

    static boolean shouldEvaporate(final int age, final int absorbed, final int limit) {
        return age >= ACTIVE_TICKS || absorbed >= limit;
    }

    static boolean shouldExplode(final int evaporationTick) {
        return evaporationTick >= EVAPORATION_TICKS;
    }

    static int savedEvaporation(final int age, final boolean wasEvaporating, final int storedTick) {
        // A stored tick wins, capped at 42. Without one, a hole flagged as evaporating derives its
        // tick from age: age 150 gives 6. A hole that is not evaporating gets -1.
        if (storedTick >= 0) return Math.min(storedTick, EVAPORATION_TICKS);
        return wasEvaporating ? Math.max(0, Math.min(age - ACTIVE_TICKS, EVAPORATION_TICKS)) : ACTIVE;
    }

    static float evaporationProgress(final int evaporationTick, final float partialTick) {
        // Progress runs from 0 to 1 and stays 0 while the tick is negative.
        return evaporationTick < 0 ? 0.0F : Math.min(1.0F, (evaporationTick + partialTick) / EVAPORATION_TICKS);
    }
}
