/*
 * Stand-in for the host (Minecraft): the vanilla items the mod names.
 */
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Item f_41852_ = BuiltInRegistries.f_257033_.register(new ResourceLocation("air"), new Item(new Item.Properties()));
}
