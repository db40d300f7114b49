/*
 * Stand-in for the host (Minecraft): the vanilla sounds the mod plays.
 */
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Builds each sound from its id alone; unlike the game, this stub never adds them to a sound
 * registry.
 */
public final class SoundEvents {
    public static final SoundEvent f_11852_ = sound("block.beacon.deactivate");
    public static final SoundEvent f_12516_ = sound("item.trident.return");
    public static final SoundEvent f_12019_ = sound("entity.item.pickup");
    public static final SoundEvent f_12514_ = sound("item.trident.hit");
    public static final SoundEvent f_12521_ = sound("item.trident.thunder");
    public static final SoundEvent f_12515_ = sound("item.trident.hit_ground");

    private static SoundEvent sound(String id) { return SoundEvent.m_262824_(new ResourceLocation(id)); }
}
