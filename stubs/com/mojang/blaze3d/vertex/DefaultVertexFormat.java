/*
 * Stand-in for the host (Minecraft): the vertex layouts the mod names.
 */
package com.mojang.blaze3d.vertex;

public final class DefaultVertexFormat {
    public static final VertexFormat f_85812_ = new VertexFormat("new_entity");
}
