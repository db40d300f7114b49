/*
 * Swaps a dropped item entity for a replacement: appliesTo picks entities whose stack has the
 * given tag or holds an ImmortalDropItem in a plain ItemEntity, and replace performs the swap.
 */
package committee.nova.mods.avaritia.util;

import committee.nova.mods.avaritia.api.iface.item.ImmortalDropItem;

import java.util.UUID;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public final class ImmortalDropTransfer {
    private ImmortalDropTransfer() {
    }

    public static boolean appliesTo(ItemEntity entity, TagKey<Item> carrierTag) {
        var stack = entity.m_32055_();
        // The exact class check keeps ItemEntity subclasses out of the ImmortalDropItem branch.
        return stack.m_204117_(carrierTag) || entity.getClass() == ItemEntity.class && stack.m_41720_() instanceof ImmortalDropItem;
    }

    /**
     * Adds the replacement to the original's level and discards the original; a replacement sharing
     * the original's UUID gets a fresh one first.
     */
    public static boolean replace(ItemEntity original, @Nullable ItemEntity replacement) {
        if (replacement == null) return false;
        if (replacement.m_20148_().equals(original.m_20148_())) replacement.m_20084_(UUID.randomUUID());
        // The original is discarded only after the level accepts the replacement, so a refusal
        // leaves it in place.
        if (!original.m_9236_().m_7967_(replacement)) return false;
        original.m_146870_();
        return true;
    }
}
