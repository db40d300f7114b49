/*
 * Before each ItemEntity tick on a server level, swaps a qualifying drop for an ImmortalItemEntity
 * built from a copy of its stack. The rest of the original tick is cancelled once
 * ImmortalDropTransfer.replace reports success.
 */
package committee.nova.mods.avaritia.init.mixins;

import committee.nova.mods.avaritia.common.entity.ImmortalItemEntity;
import committee.nova.mods.avaritia.init.registry.ModEntities;
import committee.nova.mods.avaritia.init.registry.ModTags;
import committee.nova.mods.avaritia.util.ImmortalDropTransfer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemEntity.class)
public abstract class ImmortalDropMixin {
    @Inject(method = "tick", at = @At("HEAD"), cancellable = true)
    private void avaritia$convertImmortalDrop(CallbackInfo ci) {
        var item = (ItemEntity) (Object) this;
        // ImmortalItemEntity instances are excluded, so a replacement is never converted again on
        // its own tick. Client levels and items that appliesTo rejects for IMMORTAL_ITEM tick
        // normally.
        if (item instanceof ImmortalItemEntity || !(item.m_9236_() instanceof ServerLevel level) || !ImmortalDropTransfer.appliesTo(item, ModTags.IMMORTAL_ITEM)) return;
        var replacement = ImmortalItemEntity.create(ModEntities.IMMORTAL.get(), level, item, item.m_32055_().m_41777_());
        // When replace returns false, the original keeps ticking and is checked again next tick.
        if (ImmortalDropTransfer.replace(item, replacement)) ci.cancel();
    }
}
