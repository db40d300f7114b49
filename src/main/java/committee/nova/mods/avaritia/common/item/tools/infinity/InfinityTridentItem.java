/*
 * The infinity trident. Its Shockwave and Channeling modes live in the stack's tag; letting go of
 * the use button throws it, and the trident remembers the inventory slot it left so it can come
 * back there.
 */
package committee.nova.mods.avaritia.common.item.tools.infinity;

import committee.nova.mods.avaritia.common.entity.InfinityThrownTrident;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class InfinityTridentItem extends Item {
    public InfinityTridentItem(Properties properties) {
        super(properties);
    }

    public boolean getCurrentShockwave(ItemStack stack) {
        return stack.m_41783_() != null && stack.m_41783_().m_128471_("Shockwave");
    }

    public boolean getCurrentChanneling(ItemStack stack) {
        return stack.m_41783_() != null && stack.m_41783_().m_128471_("Channeling");
    }

    /**
     * Throws along the player's view at speed 2.5. The slot that held this very stack is emptied,
     * since the returning trident fills it again.
     */
    @Override
    public void m_5551_(@NotNull ItemStack stack, Level level, @NotNull LivingEntity user, int timeLeft) {
        if (level.f_46443_ || !(user instanceof Player player)) return;
        var trident = new InfinityThrownTrident(level, player, stack);
        trident.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 2.5F, 1.0F);
        var inventory = player.m_150109_();
        for (var slot = 0; slot < inventory.m_6643_(); slot++) {
            if (inventory.m_8020_(slot) != stack) continue;
            trident.setReturnSlot(slot);
            inventory.m_6836_(slot, ItemStack.f_41583_);
            break;
        }
        level.m_7967_(trident);
    }
}
