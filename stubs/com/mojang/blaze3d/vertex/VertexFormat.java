/*
 * Stand-in for the host (Minecraft): the layout of a vertex, and how vertices form shapes.
 */
package com.mojang.blaze3d.vertex;

public record VertexFormat(String name) {
    public enum Mode { QUADS }
}
