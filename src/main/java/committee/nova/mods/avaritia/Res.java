/*
 * Locations of the mod's textures.
 */
package committee.nova.mods.avaritia;

import net.minecraft.resources.ResourceLocation;

public final class Res {
    public static final ResourceLocation VOID = Const.rl("textures/entity/void.png");

    private Res() {
    }
}
