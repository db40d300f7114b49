/*
 * The players' personal level settings, kept with the world as the server's saved data under
 * avaritia_infinity_ring: one compound per player, keyed by UUID.
 */
package committee.nova.mods.avaritia.common.dimension;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;

import org.jetbrains.annotations.Nullable;

public final class InfinityRingSavedData extends SavedData {
    private static final String NAME = "avaritia_infinity_ring";
    private final Map<UUID, InfinityRingSettings> settings = new HashMap<>();

    public static InfinityRingSavedData get(MinecraftServer server) {
        return server.m_129783_().m_8895_().m_164861_(InfinityRingSavedData::load, InfinityRingSavedData::new, NAME);
    }

    /**
     * Null for a player who never saved settings.
     */
    @Nullable
    public InfinityRingSettings settings(UUID playerId) {
        return settings.get(playerId);
    }

    static InfinityRingSavedData load(CompoundTag tag) {
        var data = new InfinityRingSavedData();
        for (var key : tag.m_128431_()) data.settings.put(UUID.fromString(key), InfinityRingSettings.load(tag.m_128469_(key)));
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        settings.forEach((playerId, entry) -> tag.m_128365_(playerId.toString(), entry.save()));
        return tag;
    }
}
