/*
 * Stand-in for the host (Minecraft): the camera's view, as a box.
 */
package net.minecraft.client.renderer.culling;

import net.minecraft.world.phys.AABB;

public record Frustum(AABB view) {
    public boolean m_113029_(AABB box) { return view.m_82381_(box); }
}
