/*
 * Natural spawning in personal levels, on both paths, as the owner's saved settings say.
 */
package committee.nova.mods.avaritia.common.dimension;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.*;
import net.minecraftforge.fml.loading.StandInHost;
import org.junit.jupiter.api.*;

class NaturalSpawnerMixinTest {
    @BeforeAll
    static void start() {
        StandInHost.start();
    }

    @Test
    void ownerCanTurnSpawningOff() {
        // In the owner's own level with spawning off, one tick leaves 0 entities. Each other call
        // changes one input from that case and gets 2: spawning on, a saved entry under some other
        // UUID, or the static key Level.f_46428_ in place of the owner's key.
        var owner = UUID.randomUUID();
        var own = InfinityRingKeys.levelKey(owner);
        assertEquals(0, spawns(own, owner, false));
        assertEquals(2, spawns(own, owner, true));
        assertEquals(2, spawns(own, UUID.randomUUID(), false));
        assertEquals(2, spawns(Level.f_46428_, owner, false));
    }

    /**
     * Builds a fresh server so results cannot carry over between calls. Its saved data holds one
     * settings tag under entry's UUID string, inside the avaritia_infinity_ring compound. It then
     * adds a level for key that shares the first level's data, ticks that level once and returns
     * how many entities it holds.
     */
    static int spawns(ResourceKey<Level> key, UUID entry, boolean on) {
        var server = StandInHost.newServer();
        var settings = new InfinityRingSettings();
        settings.mobSpawning = on;
        var saved = new CompoundTag();
        saved.m_128365_(entry.toString(), settings.save());
        server.savedNbt.put("avaritia_infinity_ring", saved);
        var level = StandInHost.addLevel(server, key, server.m_129783_().levelData());
        level.m_6325_(0, 0);
        level.m_46469_().m_46170_(GameRules.f_46134_).m_46246_(true, server);
        level.tick();
        return level.getAllEntities().size();
    }
}
