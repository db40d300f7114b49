/*
 * Stand-in for the host (Forge): events about a block in a level. The stand-in's listeners only
 * cancel, so the events keep none of their details.
 */
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class BlockEvent extends Event {
    protected BlockEvent(Level level, BlockPos pos, BlockState state) {}

    /** A player is about to break the block; a listener may cancel it. */
    public static class BreakEvent extends BlockEvent implements ICancellableEvent {
        public BreakEvent(Level level, BlockPos pos, BlockState state, Player player) { super(level, pos, state); }
    }
}
