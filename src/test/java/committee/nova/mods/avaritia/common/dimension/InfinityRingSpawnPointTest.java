/*
 * InfinityRingSpawnPoint: saving and loading, and where a player may stand.
 */
package committee.nova.mods.avaritia.common.dimension;

import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.loading.StandInHost;
import org.junit.jupiter.api.*;

class InfinityRingSpawnPointTest {
    @BeforeAll
    static void start() {
        StandInHost.start();
    }

    @Test
    void loadsSavedPointAndNullForOddKey() {
        // Non-round coordinates and float angles check that the round trip keeps each field
        // exactly.
        var point = new InfinityRingSpawnPoint(0.1, 64.3, -2.7, 9.5f, -1.5f);
        var saved = point.save();
        assertEquals(point, InfinityRingSpawnPoint.load(saved));
        // Each saved key yields two broken tags: one where the key is dropped, and one where it is
        // written with the other number kind.
        for (var odd : saved.m_128431_()) for (var drop : new boolean[] {true, false}) {
            var tag = new CompoundTag();
            for (var key : saved.m_128431_()) {
                if (key.equals(odd) && drop) continue;
                // Tag id 6 is the NBT double. Every key keeps its saved kind except the odd one,
                // which is swapped, and every value is 0.
                if (saved.m_128425_(key, 6) != key.equals(odd)) tag.m_128347_(key, 0);
                else tag.m_128350_(key, 0);
            }
            // Each such tag must load as null, never as a point with a default field.
            assertNull(InfinityRingSpawnPoint.load(tag));
        }
    }

    @Test
    void safeOnlyOnSolidFloorWithAirAbove() {
        // A single block under the feet with air above is safe.
        assertTrue(safe(8.5, false, f_50069_));
        // An empty column with generate set is still not safe.
        assertFalse(safe(8.5, true));
        // A second block fills the space at y 64 where the player would stand.
        assertFalse(safe(8.5, false, f_50069_, f_49990_));
        // This other block alone under the feet is not enough.
        assertFalse(safe(8.5, false, f_50683_));
        // The same floor fails at x 9.5 and at x 0.5.
        assertFalse(safe(9.5, false, f_50069_));
        assertFalse(safe(0.5, false, f_50069_));
    }

    static boolean safe(double x, boolean generate, Block... column) {
        var level = StandInHost.newServer().m_129783_();
        // Each level's border is set to size 18 before the check.
        level.m_6857_().setSize(18);
        // The column starts at y 63, just under the point's y of 64, and stacks upward.
        var y = 63;
        // (int) x places the column at block x 8 for x 8.5, z 8, under the point (8.5, 64, 8.5).
        for (var block : column) level.m_46597_(new BlockPos((int) x, y++, 8), block.m_49966_());
        return new InfinityRingSpawnPoint(x, 64, 8.5, 0, 0).isSafe(level, StandInHost.spawnPlayer(level, "p", 0, 0, 0), generate);
    }
}
