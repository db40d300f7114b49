/*
 * Stand-in for the host (Minecraft): a packet buffer; item stacks travel as their NBT, in order.
 */
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class FriendlyByteBuf {
    private final Deque<CompoundTag> stacks = new ArrayDeque<>();

    public FriendlyByteBuf m_130055_(ItemStack stack) { stacks.add(stack.serializeNBT()); return this; }
    public ItemStack m_130267_() { return ItemStack.m_41712_(stacks.remove()); }
}
