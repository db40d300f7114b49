/*
 * Stand-in for the host (Minecraft): an entity's width and height.
 */
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;

public record EntityDimensions(float width, float height) {
    /** The box standing on the point: width 0.6 at x 0 spans x -0.3 to 0.3. */
    public AABB m_20384_(double x, double y, double z) {
        return new AABB(x - width / 2.0, y, z - width / 2.0, x + width / 2.0, y + height, z + width / 2.0);
    }
}
