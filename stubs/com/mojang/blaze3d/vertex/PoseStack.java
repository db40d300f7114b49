/*
 * Stand-in for the host (Minecraft): a stack of transforms, with joml doing the matrix work.
 */
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.*;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() { poses.add(new Pose(new Matrix4f(), new Matrix3f())); }

    public void m_85836_() { var last = m_85850_(); poses.addLast(new Pose(new Matrix4f(last.pose), new Matrix3f(last.normal))); }
    public void m_85849_() { poses.removeLast(); }
    public Pose m_85850_() { return poses.getLast(); }
    public void m_85837_(double x, double y, double z) { m_85850_().pose.translate((float) x, (float) y, (float) z); }
    public void m_252781_(Quaternionf rotation) { m_85850_().pose.rotate(rotation); m_85850_().normal.rotate(rotation); }
    /**
     * This stub scales only the pose matrix. Minecraft's PoseStack also adjusts the normal matrix.
     */
    public void m_85841_(float x, float y, float z) { m_85850_().pose.scale(x, y, z); }

    public record Pose(Matrix4f pose, Matrix3f normal) {
        public Matrix4f m_252922_() { return pose; }
        public Matrix3f m_252943_() { return normal; }
    }
}
