/*
 * Stand-in for the host (Minecraft): a square border centred on 0, 0.
 */
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

public class WorldBorder {
    private double size = 5.9999968E7;

    public void setSize(double size) { this.size = size; }
    public double m_61955_() { return -size / 2; }
    public double m_61956_() { return -size / 2; }
    public double m_61957_() { return size / 2; }
    public double m_61958_() { return size / 2; }
    /** A block is inside when any of it is: with size 10, block x 4 is inside and x 5 is not. */
    public boolean m_61937_(BlockPos pos) {
        return pos.x() + 1 > m_61955_() && pos.x() < m_61957_() && pos.z() + 1 > m_61956_() && pos.z() < m_61958_();
    }
}
