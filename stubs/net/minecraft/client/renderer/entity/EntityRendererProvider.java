/*
 * Stand-in for the host (Minecraft): makes a renderer once the client is ready.
 */
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> m_174009_(Context context);

    record Context(EntityRenderDispatcher dispatcher) {
        public EntityRenderDispatcher m_174022_() { return dispatcher; }
    }
}
