/*
 * Stand-in for the host (Minecraft): takes vertices one attribute at a time and keeps each finished
 * vertex, with its position and normal already transformed.
 */
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;
import org.joml.*;

public class VertexConsumer {
    public final List<Vertex> vertices = new ArrayList<>();
    private Vector3f position, normal;
    private int color, overlay, light;
    private float u, v;

    public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) { position = pose.transformPosition(new Vector3f(x, y, z)); return this; }
    public VertexConsumer m_6122_(int r, int g, int b, int a) { color = a << 24 | r << 16 | g << 8 | b; return this; }
    public VertexConsumer m_7421_(float u, float v) { this.u = u; this.v = v; return this; }
    public VertexConsumer m_86008_(int overlay) { this.overlay = overlay; return this; }
    public VertexConsumer m_85969_(int light) { this.light = light; return this; }
    public VertexConsumer m_252939_(Matrix3f normalMatrix, float x, float y, float z) { normal = normalMatrix.transform(new Vector3f(x, y, z)); return this; }
    /**
     * Minecraft's VertexConsumer passes each finished vertex on to a buffer. This stub appends it
     * to the public list, reusing any attribute not set since.
     */
    public void m_5752_() { vertices.add(new Vertex(position, color, u, v, overlay, light, normal)); }

    public record Vertex(Vector3f position, int color, float u, float v, int overlay, int light, Vector3f normal) {}
}
