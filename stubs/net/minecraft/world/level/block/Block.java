/*
 * Stand-in for the host (Minecraft): a block with its hardness, blast resistance, collision and
 * drops. A block drops its own item unless told otherwise; -1 hardness is unbreakable.
 */
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Block implements ItemLike {
    final float destroyTime, explosionResistance;
    boolean collision = true, blockEntity, fluid, ownDrop = true;
    private ItemLike drop;
    private final BlockState defaultState = new BlockState(this);

    public Block(float destroyTime, float explosionResistance) {
        this.destroyTime = destroyTime;
        this.explosionResistance = explosionResistance;
    }

    Block noCollision() { collision = false; return this; }
    Block withBlockEntity() { blockEntity = true; return this; }
    Block fluid() { fluid = true; return noCollision().drops(null); }
    Block drops(ItemLike item) { ownDrop = false; drop = item; return this; }

    public BlockState m_49966_() { return defaultState; }
    public float m_7325_() { return explosionResistance; }
    public float destroyTime() { return destroyTime; }
    public boolean hasCollision() { return collision; }
    public boolean hasBlockEntity() { return blockEntity; }
    public boolean isFluid() { return fluid; }
    @Override public Item m_5456_() { return Item.BY_BLOCK.getOrDefault(this, Items.f_41852_); }

    public static List<ItemStack> m_49874_(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity, net.minecraft.world.entity.Entity entity, ItemStack tool) {
        var block = state.m_60734_();
        // The tool and entity are ignored, so silk touch and fortune change nothing here, whereas
        // the host rolls the block's loot table.
        var item = block.ownDrop ? block.m_5456_() : block.drop == null ? Items.f_41852_ : block.drop.m_5456_();
        return item == Items.f_41852_ ? List.of() : List.of(new ItemStack(item));
    }

    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        // The stack lands at the exact centre even when empty, whereas the host scatters it
        // randomly and skips it when empty or when tile drops are turned off.
        level.m_7967_(new ItemEntity(level, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, stack));
    }
}
