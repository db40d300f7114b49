/*
 * Stand-in for the host (Minecraft): the renderers by entity type, and the camera's orientation.
 */
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    public final Quaternionf camera = new Quaternionf();

    public Quaternionf m_253208_() { return camera; }
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<T> getRenderer(T entity) { return (EntityRenderer<T>) renderers.get(entity.m_6095_()); }
}
