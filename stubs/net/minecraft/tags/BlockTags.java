/*
 * Stand-in for the host (Minecraft): the vanilla block tags the mod reads.
 */
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> f_13069_ = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("wither_immune"));
    public static final TagKey<Block> f_13076_ = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("fire"));
}
