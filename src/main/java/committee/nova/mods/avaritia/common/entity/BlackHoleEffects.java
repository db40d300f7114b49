/*
 * Spawns the hole's particles on the client and plays its evaporation sounds on the server. While
 * the hole is active, tickClient places a ring of particles whose count follows activity and whose
 * positions rotate with the animation's particle angle. Once an evaporation tick is set, it
 * switches to a burst from a shrinking sphere and ignores activity.
 */
package committee.nova.mods.avaritia.common.entity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;

final class BlackHoleEffects {
    private BlackHoleEffects() {
    }

    static void tickClient(final GapingVoidEntity hole, final BlackHoleAnimation animation) {
        final var activity = hole.activity();
        final var evaporation = hole.evaporationTick();
        final var center = hole.suctionCenter();
        if (evaporation >= 0) {
            evaporation(hole, center);
            return;
        }
        if (activity <= 0) return;

        // Example: activity 20 gives 2 + 6 = 8 particles per tick. Zero activity returns early and
        // emits none.
        final var count = 2 + activity / 3;
        for (var i = 0; i < count; ++i) {
            // Successive particles step by a fixed angle on top of the shared base angle, which
            // rotates a little every tick.
            final var angle = animation.particleAngle() + i * 2.399963D;
            final var radius = 1.1D + hole.m_9236_().m_213780_().m_188500_() * 1.25D;
            final var x = Math.cos(angle) * radius;
            final var z = Math.sin(angle) * radius;
            // The y term tilts the ring's plane and adds a small random jitter.
            final var y = x * 0.21D - z * 0.10D + (hole.m_9236_().m_213780_().m_188500_() - 0.5D) * 0.32D;
            // The velocity points back toward the center with a sideways part, so particles drift
            // inward while circling.
            hole.m_9236_().m_7106_(ParticleTypes.f_123789_, center.f_82479_ + x, center.f_82480_ + y, center.f_82481_ + z, -x * 0.18D - z * 0.10D, -y * 0.20D, -z * 0.18D + x * 0.10D);
            if (i == 0) {
                hole.m_9236_().m_7106_(ParticleTypes.f_123771_, center.f_82479_ + x * 0.8D, center.f_82480_ + y * 0.8D, center.f_82481_ + z * 0.8D, -x * 0.08D, 0.0D, -z * 0.08D);
            }
        }
    }

    // Emits particles from a shrinking sphere around the center, in random directions.
    private static void evaporation(final GapingVoidEntity hole, final net.minecraft.world.phys.Vec3 center) {
        final var phase = hole.evaporationProgress(0.0F);
        // Past 72% of evaporation the particle count triples, from 4 to 12.
        final var count = phase > 0.72F ? 12 : 4;
        final var spread = 0.05D + phase * 0.29D;
        for (var i = 0; i < count; ++i) {
            final var angle = hole.m_9236_().m_213780_().m_188500_() * Math.PI * 2.0D;
            final var y = hole.m_9236_().m_213780_().m_188500_() * 2.0D - 1.0D;
            // Picking y and the angle uniformly gives directions spread evenly over the sphere.
            final var horizontal = Math.sqrt(1.0D - y * y);
            final var direction = new net.minecraft.world.phys.Vec3(horizontal * Math.cos(angle), y, horizontal * Math.sin(angle));
            // The start radius shrinks from 0.96 to 0 as evaporation completes, while the outward
            // spread grows.
            final var point = center.m_82549_(direction.m_82490_(0.96D * (1.0D - phase)));
            final var velocity = direction.m_82490_(spread * (0.65D + hole.m_9236_().m_213780_().m_188500_()));
            hole.m_9236_().m_7106_(i % 3 == 0 ? ParticleTypes.f_123810_ : ParticleTypes.f_123797_, point.f_82479_, point.f_82480_, point.f_82481_, velocity.f_82479_, velocity.f_82480_, velocity.f_82481_);
        }
    }

    static void evaporationSound(final ServerLevel level, final GapingVoidEntity hole, final boolean finalPulse) {
        final var center = hole.suctionCenter();
        // The final pulse is louder and higher pitched than the pulse played when evaporation
        // begins.
        level.m_6263_(null, center.f_82479_, center.f_82480_, center.f_82481_, SoundEvents.f_11852_, SoundSource.HOSTILE, finalPulse ? 1.15F : 0.65F, finalPulse ? 1.7F : 0.56F);
    }
}
