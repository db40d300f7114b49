/*
 * Keeps client-side smoothed copies of the hole's age and evaporation tick. Each tick it steps
 * them once toward the server values and blends the previous and current steps for a partial tick.
 * It also advances a particle angle whose rate grows with activity.
 */
package committee.nova.mods.avaritia.common.entity;

import net.minecraft.util.Mth;

final class BlackHoleAnimation {
    private float previousAge = -1.0F;
    private float age;
    private float previousEvaporation = -1.0F;
    private float evaporation = -1.0F;
    private double particleAngle;

    void tick(int serverAge, int serverEvaporation, int activity) {
        // A negative previous value marks the first tick, so the value starts one tick behind the
        // server instead of climbing from zero.
        previousAge = previousAge < 0.0F ? Math.max(0, serverAge - 1) : age;
        age = advance(previousAge, serverAge);
        if (serverEvaporation >= 0) {
            previousEvaporation = evaporation < 0.0F ? Math.max(0, serverEvaporation - 1) : evaporation;
            evaporation = Math.min(BlackHoleLifecycle.EVAPORATION_TICKS, advance(previousEvaporation, serverEvaporation));
        }
        particleAngle += 0.16D + activity * 0.009D;
    }

    // Steps one tick forward while nudging the client value towards the server tick.
    private static float advance(float value, int serverTick) {
        // Example: value 10 and server tick 14 give a correction of (14-10-1)*0.15 = 0.45. That is
        // bounded to 0.25, so the step is 1.25 instead of 1.
        var correction = (serverTick - value - 1.0F) * 0.15F;
        return value + 1.0F + Mth.m_14036_(correction, -0.25F, 0.25F);
    }

    float age(int serverAge, float partialTick) {
        // Before the first tick there is nothing to blend, so the raw server value is used.
        return previousAge < 0.0F ? serverAge : Mth.m_14179_(partialTick, previousAge, age);
    }

    float evaporation(int serverEvaporation, float partialTick) {
        if (previousEvaporation < 0.0F) {
            return BlackHoleLifecycle.evaporationProgress(serverEvaporation, 0.0F);
        }
        return Mth.m_14179_(partialTick, previousEvaporation, evaporation) / BlackHoleLifecycle.EVAPORATION_TICKS;
    }

    double particleAngle() {
        return particleAngle;
    }
}
