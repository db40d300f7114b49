/*
 * Stand-in for the host (Minecraft): an integer block position.
 */
package net.minecraft.core;

import java.util.ArrayList;

public record BlockPos(int x, int y, int z) {
    public int m_123341_() { return x; }
    public int m_123342_() { return y; }
    public int m_123343_() { return z; }
    public BlockPos m_7949_() { return this; }
    /** The block holding a point: (-0.5, 1.9, 2) gives (-1, 1, 2). */
    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
    /** Every position in the box between two corners, x changing fastest, then z, then y. */
    public static Iterable<BlockPos> m_121940_(BlockPos a, BlockPos b) {
        var all = new ArrayList<BlockPos>();
        for (var y = Math.min(a.y, b.y); y <= Math.max(a.y, b.y); y++)
            for (var z = Math.min(a.z, b.z); z <= Math.max(a.z, b.z); z++)
                for (var x = Math.min(a.x, b.x); x <= Math.max(a.x, b.x); x++) all.add(new BlockPos(x, y, z));
        return all;
    }
}
