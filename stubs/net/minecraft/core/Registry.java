/*
 * Stand-in for the host (Minecraft and Forge's registry view of it): named values in registration
 * order, with the tags the host binds from data.
 */
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.IForgeRegistry;

public class Registry<T> implements IForgeRegistry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();
    private final Map<TagKey<T>, Set<T>> tags = new HashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public ResourceKey<? extends Registry<T>> key() { return key; }
    public <V extends T> V register(ResourceLocation id, V value) { byId.put(id, value); ids.put(value, id); return value; }
    public ResourceLocation m_7981_(T value) { return ids.get(value); }
    /**
     * Unknown ids give null here; the game's defaulted registries, like blocks, give a default.
     */
    public T m_7745_(ResourceLocation id) { return byId.get(id); }
    /**
     * The game throws when the key is missing.
     */
    public Holder<T> m_246971_(ResourceKey<T> key) { return Holder.m_205709_(byId.get(key.m_135782_())); }
    public void bindTag(TagKey<T> tag, Collection<T> values) { tags.computeIfAbsent(tag, t -> new HashSet<>()).addAll(values); }
    public boolean isTagged(T value, TagKey<T> tag) { return tags.getOrDefault(tag, Set.of()).contains(value); }
}
