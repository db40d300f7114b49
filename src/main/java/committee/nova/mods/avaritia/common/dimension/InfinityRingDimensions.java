/*
 * Places in the players' personal levels.
 */
package committee.nova.mods.avaritia.common.dimension;

import net.minecraft.core.BlockPos;

public final class InfinityRingDimensions {
    /**
     * Where a personal level's spawn starts, before its owner moves it.
     */
    public static final BlockPos SPAWN_ORIGIN = new BlockPos(0, 64, 0);

    private InfinityRingDimensions() {
    }
}
