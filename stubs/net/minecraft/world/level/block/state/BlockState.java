/*
 * Stand-in for the host (Minecraft): a block's state; the stand-in has one state per block.
 */
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;

public record BlockState(Block block) {
    public Block m_60734_() { return block; }
    public boolean m_60713_(Block other) { return block == other; }
    public boolean m_60795_() { return block == Blocks.f_50016_; }
    public boolean m_155947_() { return block.hasBlockEntity(); }
    public boolean hasCollision() { return block.hasCollision(); }
    /**
     * Every fluid block gives the same water state, so a fluid state here only tells empty or not,
     * with no amount or source flag.
     */
    public FluidState m_60819_() { return block.isFluid() ? FluidState.WATER : FluidState.EMPTY; }
    public boolean m_204336_(TagKey<Block> tag) { return BuiltInRegistries.f_256975_.isTagged(block, tag); }
    public float m_60800_(Level level, BlockPos pos) { return block.destroyTime(); }
}
