/*
 * Adjusts the result of LivingEntity.getArmorValue after it returns. For horses carrying one exact
 * modifier, any value above 30 is replaced with 30.
 */
package committee.nova.mods.avaritia.init.mixins;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.Horse;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class ClientHorseArmorValueMixin {
    // On the client, caps the shown armor of a horse wearing the maximal armor modifier at 30.
    @Inject(method = "getArmorValue", at = @At("RETURN"), cancellable = true)
    private void avaritia$limitHorseArmorDisplay(CallbackInfoReturnable<Integer> cir) {
        // The cheap return-value test runs first, so most entities skip the type and attribute
        // lookups.
        if (cir.getReturnValueI() <= 30) return;

        // Non-horses, and horses whose level has f_46443_ false, keep the original value.
        if (!((Object) this instanceof Horse horse) || !horse.m_9236_().f_46443_) return;
        var instance = horse.m_21051_(Attributes.f_22284_);
        var modifier = instance == null
                ? null
                : instance.m_22111_(ClientHorseArmorAccessor.avaritia$armorModifierId());
        // Only the modifier found under Horse's ARMOR_MODIFIER_UUID, with amount exactly
        // 2.147483647E9 and ADDITION, triggers the cap. A result of 45 from any other source is
        // returned unchanged.
        if (modifier == null
                || modifier.m_22218_() != Integer.MAX_VALUE
                || modifier.m_22217_() != AttributeModifier.Operation.ADDITION) return;
        cir.setReturnValue(30);
    }
}
