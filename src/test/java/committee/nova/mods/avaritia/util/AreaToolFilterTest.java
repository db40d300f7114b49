/*
  * The area tool filter on a server level: whitelist and blacklist modes, drop-less blocks, and a
  * refused destroy. Each result reads: allowed, block gone, drops collected, drops popped.
  */
package committee.nova.mods.avaritia.util;

import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.loading.StandInHost;
import org.junit.jupiter.api.*;

class AreaToolFilterTest {
    @BeforeAll static void start() { StandInHost.start(); }

    /**
     * Each listed id is stored as a true boolean under "minecraft:" + id, next to the Whitelist
     * flag. A player at 0, 1, 0 harvests pos 0, 0, 0. The last value counts the level's entities
     * minus that player.
     */
    static String run(Block b, boolean placed, boolean white, String... ids) {
        var level = StandInHost.newServer().m_129783_();
        var pos = new BlockPos(0, 0, 0);
        if (placed) level.m_46597_(pos, b.m_49966_());
        var tag = new CompoundTag();
        tag.m_128379_("Whitelist", white);
        for (var id : ids) tag.m_128379_("minecraft:" + id, true);
        var got = new ArrayList<ItemStack>();
        var ok = new AreaToolFilter(tag).harvest(level, StandInHost.spawnPlayer(level, "p", 0, 1, 0), pos, b.m_49966_(), got);
        return ok + " " + level.m_8055_(pos).m_60795_() + " " + got.size() + " " + (level.getAllEntities().size() - 1);
    }

    /**
     * A blacklist with nothing listed lets stone be broken into one collected stack, with nothing
     * popped.
     */
    @Test void job() { assertEquals("true true 1 0", run(f_50069_, true, false)); }

    @Test void modes() {
        // The blacklist refuses stone when it is listed, and an empty whitelist refuses
        // everything. Listing cobblestone counts for stone in both modes, just as listing stone
        // does.
        assertEquals("false false 0 0", run(f_50069_, true, false, "stone"));
        assertEquals("false false 0 0", run(f_50069_, true, true));
        assertEquals("true true 1 0", run(f_50069_, true, true, "cobblestone"));
        assertEquals("true true 1 0", run(f_50069_, true, true, "stone"));
        assertEquals("false false 0 0", run(f_50069_, true, false, "cobblestone"));
    }

    @Test void dropLessAndRefused() {
        // Glass, listed in a whitelist, still puts one stack into the collected list.
        assertEquals("true true 1 0", run(f_50058_, true, true, "glass"));
        // With nothing placed, harvest returns false and collects nothing, and the position reads
        // as gone because it was never filled.
        assertEquals("false true 0 0", run(f_50069_, false, false));
    }
}
