/*
 * Exposes Horse's static ARMOR_MODIFIER_UUID through a Mixin accessor; the body only throws if the
 * accessor was never applied.
 */
package committee.nova.mods.avaritia.init.mixins;

import java.util.UUID;

import net.minecraft.world.entity.animal.horse.Horse;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Horse.class)
public interface ClientHorseArmorAccessor {
    @Accessor("ARMOR_MODIFIER_UUID")
    static UUID avaritia$armorModifierId() {
        throw new AssertionError("Mixin accessor was not applied");
    }
}
