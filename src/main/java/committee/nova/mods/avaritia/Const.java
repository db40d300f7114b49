/*
 * The mod's id, its resource locations, and the profile of the fake player that acts for a gaping
 * void whose owner is absent.
 */
package committee.nova.mods.avaritia;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;

public final class Const {
    public static final String MOD_ID = "avaritia";
    public static final GameProfile AVARITIA_FAKE_PLAYER = new GameProfile(UUID.fromString("41c82c87-7afb-4024-ba57-13d2c99cae77"), "[Avaritia]");

    private Const() {
    }

    /**
     * A location in the mod's namespace: rl("gaping_void") is avaritia:gaping_void.
     */
    public static ResourceLocation rl(String path) {
        return new ResourceLocation(MOD_ID, path);
    }
}
