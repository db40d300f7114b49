/*
 * Computes the shared sizing, culling box and shader timing value for the black hole billboard:
 * size rises smoothly over the first 14 age units and shrinks with evaporation.
 */
package committee.nova.mods.avaritia.client.render.entity;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

final class BlackHoleVisual {
    static final int FULL_BRIGHT = 0x00F000F0;

    private BlackHoleVisual() {
    }

    static float size(float age, float evaporation) {
        // Age is clamped to 0..1 and smoothstepped; evaporation is smoothstepped unclamped. Age 7
        // gives 0.84, and full evaporation cuts size to 6%.
        float blend = Math.max(0f, Math.min(age / 14f, 1f));
        blend = blend * blend * (3f - 2f * blend);
        float evap = evaporation * evaporation * (3f - 2f * evaporation);
        return (0.05f + 1.58f * blend) * (1f - 0.94f * evap);
    }

    static AABB bounds(Vec3 center, double size) {
        // Doubled plus one block of margin.
        var radius = size * 2D + 1D;
        return AABB.m_165882_(center, radius * 2, radius * 2, radius * 2);
    }

    // Packs age into the low 16 bits and evaporation into the high bits of the overlay value.
    static int timing(float age, float evaporation) {
        // The age cap keeps the value within 16 bits: 255 × 128 = 32640.
        var encodedAge = Math.round(Math.min(age, 255f) * 128f);
        var encodedEvaporation = Math.round(evaporation * 4096f);
        return encodedAge | (encodedEvaporation << 16);
    }
}
