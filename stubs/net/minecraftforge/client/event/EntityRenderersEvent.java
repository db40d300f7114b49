/*
 * Stand-in for the host (Forge): the client's call for entity renderers.
 */
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.neoforged.bus.api.Event;

public abstract class EntityRenderersEvent extends Event {
    public static class RegisterRenderers extends EntityRenderersEvent {
        private final EntityRenderDispatcher dispatcher;

        public RegisterRenderers(EntityRenderDispatcher dispatcher) { this.dispatcher = dispatcher; }

        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
            // The renderer is built at once, whereas Forge stores the provider and builds it at
            // resource reload.
            dispatcher.renderers.put(type, provider.m_174009_(new EntityRendererProvider.Context(dispatcher)));
        }
    }
}
