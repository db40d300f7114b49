/*
 * Reads an item filter's tag. The tag lists item ids such as minecraft:stone as keys; the mode
 * sits under Whitelist, which no id can take since ids always hold a colon.
 */
package committee.nova.mods.avaritia.common.net;

import net.minecraft.nbt.CompoundTag;

public final class ItemFilterTags {
    private ItemFilterTags() {
    }

    /**
     * An absent key reads as false, so a tag without one is a blacklist.
     */
    public static boolean isWhitelist(CompoundTag tag) {
        return tag.m_128471_("Whitelist");
    }
}
