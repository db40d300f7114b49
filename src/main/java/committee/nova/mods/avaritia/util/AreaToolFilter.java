/*
 * Decides, for a block broken by an area tool, whether it may be removed and which drops go to the
 * caller's collection, using a tag of item ids in whitelist or blacklist mode. harvest checks the
 * block's item, computes drops, consults allowsBlock, removes the block, then routes each drop
 * through collectsDrop.
 */
package committee.nova.mods.avaritia.util;

import committee.nova.mods.avaritia.common.net.ItemFilterTags;

import java.util.Collection;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class AreaToolFilter {

    private final CompoundTag entries;
    private final boolean whitelist;

    public AreaToolFilter(CompoundTag entries) {
        this.entries = entries;
        // The mode is read once here, so later mode changes in the tag do not reach this filter.
        this.whitelist = ItemFilterTags.isWhitelist(entries);
    }

    public boolean harvest(ServerLevel level, Player player, BlockPos pos, BlockState state, Collection<ItemStack> collected) {
        var blockItem = state.m_60734_().m_5456_();
        var blockListed = contains(blockItem);
        if (!whitelist && blockListed) return false;

        var drops = Block.m_49874_(state, level, pos, level.m_7702_(pos), player, player.m_21205_());
        // A drop-less block still counts as its own item when that item shares the block's
        // registry id, so listing it can match.
        if (drops.isEmpty()) {
            var blockId = BuiltInRegistries.f_256975_.m_7981_(state.m_60734_()).toString();
            if (blockItem != Items.f_41852_ && blockId.equals(id(blockItem))) {
                drops = List.of(new ItemStack(blockItem));
            }
        }
        // Removal happens only after the filter allows it; a failed removal returns false with
        // nothing collected.
        if (!allowsBlock(blockListed, drops.stream().map(stack -> id(stack.m_41720_())).toList()) || !level.m_46953_(pos, false, player)) return false;
        for (var drop : drops) if (collectsDrop(blockListed, id(drop.m_41720_()))) collected.add(drop); else Block.m_49840_(level, pos, drop);
        return true;
    }

    boolean allowsBlock(boolean blockListed, List<String> dropIds) {
        if (blockListed) return whitelist;
        if (dropIds.isEmpty()) return !whitelist;
        // An unlisted block needs at least one collectable drop, e.g. a whitelist naming one
        // drop's id.
        return dropIds.stream().anyMatch(id -> collectsDrop(false, id));
    }

    boolean collectsDrop(boolean blockListed, String dropId) {
        // A listed block under a whitelist keeps every drop; otherwise a whitelist keeps listed
        // ids and a blacklist keeps unlisted ones.
        return (whitelist && blockListed) || whitelist == entries.m_128441_(dropId);
    }

    private boolean contains(Item item) {
        return entries.m_128441_(id(item));
    }

    private static String id(Item item) {
        return BuiltInRegistries.f_257033_.m_7981_(item).toString();
    }
}
