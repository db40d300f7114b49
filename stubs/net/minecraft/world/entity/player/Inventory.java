/*
 * Stand-in for the host (Minecraft): a player's 41 slots: 0-8 hotbar, 9-35 main, 36-39 armour,
 * 40 offhand. Adding fills the first empty main or hotbar slot.
 */
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final ItemStack[] slots = new ItemStack[41];

    Inventory() { Arrays.fill(slots, ItemStack.f_41583_); }

    public int m_6643_() { return slots.length; }
    public ItemStack m_8020_(int slot) { return slots[slot]; }
    public void m_6836_(int slot, ItemStack stack) { slots[slot] = stack; }
    public int m_36062_() {
        for (var i = 0; i < 36; i++) if (slots[i].m_41619_()) return i;
        return -1;
    }
    public boolean m_36054_(ItemStack stack) {
        var slot = m_36062_();
        if (slot < 0) return false;
        slots[slot] = stack.m_41777_();
        stack.m_41764_(0);
        return true;
    }
}
