/*
 * Stand-in for the host (Minecraft): a display entity, shown by the client with a transformation
 * that it interpolates over a number of ticks. The setters are private, as in the game.
 */
package net.minecraft.world.entity;

import com.mojang.math.Transformation;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Display extends Entity {
    private Transformation transformation;
    private int interpolationDuration, interpolationDelay;

    protected Display(EntityType<?> type, Level level) {
        super(type, level);
        f_19794_ = true;
    }

    private void setTransformation(Transformation transformation) { this.transformation = transformation; }
    private void setInterpolationDuration(int ticks) { interpolationDuration = ticks; }
    private void setInterpolationDelay(int ticks) { interpolationDelay = ticks; }

    @Override protected void m_8097_() {}
    @Override protected void m_7378_(CompoundTag tag) {}
    @Override protected void m_7380_(CompoundTag tag) {}

    /** Shows a block state. */
    public static class BlockDisplay extends Display {
        private BlockState blockState = Blocks.f_50016_.m_49966_();

        public BlockDisplay(EntityType<?> type, Level level) { super(type, level); }

        private void setBlockState(BlockState state) { blockState = state; }
        public BlockState getBlockState() { return blockState; }
    }
}
