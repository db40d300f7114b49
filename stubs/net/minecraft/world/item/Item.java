/*
 * Stand-in for the host (Minecraft): an item kind. BY_BLOCK maps each block to its item.
 */
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    public Item(Properties properties) {}

    @Override public Item m_5456_() { return this; }
    /** Called when the user lets go of the use button after holding it for some ticks. */
    public void m_5551_(ItemStack stack, Level level, LivingEntity user, int timeLeft) {}

    public static class Properties {
    }
}
