/*
 * Stand-in for the host (Minecraft): enchantment effects after a hit. The stand-in has no
 * enchantments, so these do nothing.
 */
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public final class EnchantmentHelper {
    public static void m_44823_(LivingEntity target, Entity attacker) {}
    public static void m_44896_(LivingEntity attacker, Entity target) {}
}
