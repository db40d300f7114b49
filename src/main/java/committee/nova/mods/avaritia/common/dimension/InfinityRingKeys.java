/*
 * Names the players' personal levels. One rule both ways: the level of player P is
 * avaritia:infinity_ring/P, with P the UUID in its usual text form.
 */
package committee.nova.mods.avaritia.common.dimension;

import committee.nova.mods.avaritia.Const;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public final class InfinityRingKeys {
    private static final String PREFIX = "infinity_ring/";

    private InfinityRingKeys() {
    }

    public static ResourceKey<Level> levelKey(UUID playerId) {
        return ResourceKey.m_135785_(Registries.f_256858_, Const.rl(PREFIX + playerId));
    }

    /**
     * The owner of a personal level; empty for the overworld, another mod's level, or a path whose
     * rest is not a UUID.
     */
    public static Optional<UUID> ownerOf(ResourceKey<Level> levelKey) {
        var id = levelKey.m_135782_();
        if (!id.m_135827_().equals(Const.MOD_ID) || !id.m_135815_().startsWith(PREFIX)) return Optional.empty();
        try {
            return Optional.of(UUID.fromString(id.m_135815_().substring(PREFIX.length())));
        } catch (IllegalArgumentException notUuid) {
            return Optional.empty();
        }
    }
}
