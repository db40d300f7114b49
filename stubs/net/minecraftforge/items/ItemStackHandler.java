/*
 * Stand-in for the host (Forge): an inventory of stacks, each slot holding up to 64 of one item.
 * Inserting hands back what did not fit; extracting takes up to the amount asked for.
 */
package net.minecraftforge.items;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandler {
    private final ItemStack[] stacks;

    public ItemStackHandler(int size) {
        stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.f_41583_);
    }

    public void setStackInSlot(int slot, ItemStack stack) { stacks[slot] = stack; }
    @Override public int getSlots() { return stacks.length; }
    @Override public ItemStack getStackInSlot(int slot) { return stacks[slot]; }
    @Override public int getSlotLimit(int slot) { return 64; }
    @Override public boolean isItemValid(int slot, ItemStack stack) { return true; }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        var current = stacks[slot];
        // Forge also compares tags and caps a slot at the item's own max stack size, but this stub
        // compares only the item and caps every slot at 64.
        if (stack.m_41619_() || !current.m_41619_() && !current.m_150930_(stack.m_41720_())) return stack;
        var moved = Math.min(stack.m_41613_(), getSlotLimit(slot) - current.m_41613_());
        if (moved <= 0) return stack;
        if (!simulate) stacks[slot] = stack.m_255036_(current.m_41613_() + moved);
        return moved == stack.m_41613_() ? ItemStack.f_41583_ : stack.m_255036_(stack.m_41613_() - moved);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        var current = stacks[slot];
        var moved = Math.min(amount, current.m_41613_());
        if (moved <= 0) return ItemStack.f_41583_;
        if (!simulate) stacks[slot] = moved == current.m_41613_() ? ItemStack.f_41583_ : current.m_255036_(current.m_41613_() - moved);
        return current.m_255036_(moved);
    }
}
