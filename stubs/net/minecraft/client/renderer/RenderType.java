/*
 * Stand-in for the host (Minecraft): a named render type. The stand-in keeps its settings and
 * draws nothing.
 */
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;

public record RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize) {
    public static RenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean crumbling, boolean sortOnUpload, CompositeState state) {
        return new RenderType(name, format, mode, bufferSize);
    }

    /** Shader, texture and blending settings; the stand-in has none to set. */
    public static class CompositeState {
        public static CompositeState m_110628_() { return new CompositeState(); }
        public CompositeState m_110691_(boolean outline) { return this; }
    }
}
