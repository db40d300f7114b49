/*
 * A block display that flies a captured block state into the hole along a shrinking spiral, then
 * removes itself. launch must run first: it records the offset from the suction center, sets the
 * flight length and sets the first transform. After that, each server tick restarts a short
 * interpolation every KEYFRAME_TICKS ticks and sets the next keyframe, so the client fills in the
 * motion between keyframes.
 */
package committee.nova.mods.avaritia.common.entity;

import com.mojang.math.Transformation;

import committee.nova.mods.avaritia.mixin.BlackHoleBlockDisplayAccess;
import committee.nova.mods.avaritia.mixin.BlackHoleDisplayAccess;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Display;
import net.minecraft.world.entity.EntityType;

public class BlackHoleDebris extends Display.BlockDisplay {
    private static final int KEYFRAME_TICKS = 2;

    private GapingVoidEntity blackHole;
    private net.minecraft.world.phys.Vec3 offset;
    private int flightAge;
    private int flightDuration;

    public BlackHoleDebris(final EntityType<?> type, final net.minecraft.world.level.Level level) {
        super((EntityType<? extends Display.BlockDisplay>) type, level);
    }

    static int flightTicks(final double speed) {
        // Faster suction gives shorter flights, with a floor. Speed 1.6 gives round(7.5) = 8, so
        // 16 ticks; very high speeds still get at least 6 ticks.
        return KEYFRAME_TICKS * Math.max(3, (int) Math.round(12.0D / speed));
    }

    void launch(final GapingVoidEntity source, final net.minecraft.world.level.block.state.BlockState state, final net.minecraft.world.phys.Vec3 position, final double speed) {
        blackHole = source;
        // The offset is stored relative to the suction center, so the spiral follows the center if
        // it moves.
        offset = position.m_82546_(source.suctionCenter());
        flightDuration = flightTicks(speed);
        ((BlackHoleBlockDisplayAccess) this).avaritia$setBlockState(state);
        m_146884_(position);
        ((BlackHoleDisplayAccess) this).avaritia$setInterpolationDuration(KEYFRAME_TICKS);
        updateTransform(0.0F);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!(m_9236_() instanceof ServerLevel)) return;
        // The debris goes away when its hole is gone, or one tick after the flight ends so the
        // last keyframe can finish.
        if (blackHole == null || blackHole.m_213877_() || ++flightAge > flightDuration + 1) {
            m_146870_();
            return;
        }
        // Keyframes are set on odd flight ticks and aim at the following tick. With a duration of
        // 16, the keyframe at tick 15 reaches progress 1.
        if (flightAge <= flightDuration && flightAge % KEYFRAME_TICKS == 1) {
            ((BlackHoleDisplayAccess) this).avaritia$restartInterpolation(0);
            updateTransform((flightAge + 1.0F) / flightDuration);
        }
    }

    // Spirals the block towards the hole's center while shrinking and tumbling it.
    private void updateTransform(final float progress) {
        // The remaining radius falls from 1 at progress 0 to 0 at progress 1. Progress 0.5 gives 1
        // - 0.5*0.82 = 0.59.
        final double remaining = 1.0D - progress * (0.64D + 0.36D * progress);
        // The path is made relative to the entity's own position, which stays where the block
        // started.
        final var path = blackHole.suctionCenter().m_82549_(offset.m_82524_(progress * 3.7F).m_82490_(remaining)).m_82546_(m_20182_());
        final var size = Math.max(0.02F, 0.92F * (1.0F - progress * progress));
        final var rotation = new org.joml.Quaternionf().rotateY(6.0F * progress).rotateX(2.7F * progress);
        // The cube is shifted by half its rotated size, so it turns about its own center and not
        // its corner.
        final var translation = rotation.transform(new org.joml.Vector3f(-size * 0.5F)).add((float) path.f_82479_, (float) path.f_82480_, (float) path.f_82481_);
        ((BlackHoleDisplayAccess) this).avaritia$setTransformation(new Transformation(translation, rotation, new org.joml.Vector3f(size), null));
    }
}
