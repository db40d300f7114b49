/*
 * Stand-in for the host (Minecraft): chunk coordinates of block coordinates.
 */
package net.minecraft.core;

public final class SectionPos {
    /** Block 17 is in chunk 1, block -1 in chunk -1. */
    public static int m_123171_(int block) { return block >> 4; }
}
