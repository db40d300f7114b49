/*
 * The mod's tags; their contents ship under data/avaritia/tags.
 */
package committee.nova.mods.avaritia.init.registry;

import committee.nova.mods.avaritia.Const;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public final class ModTags {
    /**
     * Drops of these items become ImmortalItemEntity.
     */
    public static final TagKey<Item> IMMORTAL_ITEM = TagKey.m_203882_(Registries.f_256913_, Const.rl("immortal_item"));

    private ModTags() {
    }
}
