/*
 * The gaping void on a server level from the mod's start: it eats drops, mobs and blocks, spares
 * who it must, evaporates, explodes, and saves and loads its state.
 */
package committee.nova.mods.avaritia.common.entity;

import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import committee.nova.mods.avaritia.init.config.ModConfig;
import committee.nova.mods.avaritia.init.registry.ModItems;

import java.nio.file.Files;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.fml.loading.StandInHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GapingVoidEntityTest {
    /**
     * Order matters: the index i places each block at z = i * 2 - 2, so z is -2, 0, 2, 4 and 6,
     * and blocks() reads them back in the same order.
     */
    static final List<Block> BLOCKS = List.of(f_50069_, f_50752_, f_50087_, f_152490_, f_49990_);
    /**
     * Read by the BreakEvent listener registered in start. A test that sets it must clear it
     * again, or later tests could not break blocks.
     */
    static boolean cancelBreaks;

    @BeforeAll
    static void start() {
        StandInHost.start();
        // Registered once for the whole class; while cancelBreaks is true, it cancels every block
        // break event.
        MinecraftForge.EVENT_BUS.addListener(BlockEvent.BreakEvent.class, event -> event.setCanceled(cancelBreaks));
    }

    /** A level with stone, bedrock, a chest, budding amethyst and water in a row at x 2. */
    static ServerLevel level() {
        var level = StandInHost.newServer().m_129783_();
        for (var i = 0; i < 5; i++) level.m_46597_(new BlockPos(2, 64, i * 2 - 2), BLOCKS.get(i).m_49966_());
        return level;
    }

    static List<Block> blocks(ServerLevel level) {
        // Returns the five blocks in BLOCKS order, so the result can be compared with a whole list
        // in one assert.
        return IntStream.range(0, 5).mapToObj(i -> level.m_8055_(new BlockPos(2, 64, i * 2 - 2)).m_60734_()).toList();
    }

    /**
     * Puts the entity at height 64, the same height as the block row, with z 0.5 in line with the
     * void.
     */
    static <T extends Entity> T add(ServerLevel level, T entity, double x) {
        entity.m_6034_(x, 64, 0.5);
        level.m_7967_(entity);
        return entity;
    }

    static Mob still(ServerLevel level, double x) {
        var zombie = add(level, EntityType.ZOMBIE.m_20615_(level), x);
        zombie.m_21557_(true);
        return zombie;
    }

    /** Adds the void at 0.5, 64, 0.5 on its first call, then ticks the level until it is gone. */
    static GapingVoidEntity tick(ServerLevel level, GapingVoidEntity hole, int ticks) {
        // While hole.f_19797_ is still 0, the void is added first. Later calls with the same void
        // only tick, which lets a test resume ticking after a save.
        if (hole.f_19797_ == 0) add(level, hole, 0.5);
        // Stops after the given number of ticks or as soon as hole.m_213877_() holds. A budget
        // such as 400 is only an upper bound.
        for (var i = 0; i < ticks && !hole.m_213877_(); i++) level.tick();
        return hole;
    }

    @Test
    void eatsDropsMobsAndBlocksThenExplodes() {
        var level = level();
        // The drop at x 3.5 and a free zombie at -3.5 lie on opposite sides of the void at 0.5.
        var item = add(level, new ItemEntity(level, 0, 0, 0, new ItemStack(f_50652_, 10)), 3.5);
        var zombie = add(level, EntityType.ZOMBIE.m_20615_(level), -3.5);
        var hole = tick(level, new GapingVoidEntity(level), 1);
        // After a single tick, some BlackHoleDebris already carries stone's block state.
        assertTrue(level.getAllEntities().stream().anyMatch(e -> e instanceof BlackHoleDebris debris && debris.getBlockState().m_60713_(f_50069_)));
        tick(level, hole, 400);
        assertTrue(hole.m_213877_() && item.m_213877_() && !zombie.m_6084_());
        // Only the first entry, the stone, changes, to f_50016_. The other four blocks are left as
        // they were.
        assertEquals(List.of(f_50016_, f_50752_, f_50087_, f_152490_, f_49990_), blocks(level));
        // The closing explosion is recorded on the level, and its interaction must be BLOCK.
        assertEquals(Level.ExplosionInteraction.BLOCK, level.explosions.get(0).interaction());
    }

    @Test
    void eatsUpToTheLimitThenEvaporates() {
        var level = level();
        // One stack of 300 items placed right at the void.
        var item = new ItemEntity(level, 0.5, 65.4, 0.5, new ItemStack(f_50652_, 300));
        level.m_7967_(item);
        var saved = tick(level, new GapingVoidEntity(level), 1).saveWithoutId(new CompoundTag());
        // One tick takes 256 of the 300, so 300 - 256 = 44 stay in the stack. absorbed_matter is
        // saved as 256, with evaporation_tick still 0.
        assertEquals(List.of(44, 256, 0), List.of(item.m_32055_().m_41613_(), saved.m_128451_("absorbed_matter"), saved.m_128451_("evaporation_tick")));
    }

    @Test
    void sparesCreativeAndFullyArmouredPlayers() {
        var level = level();
        // Four players stand on the void. Player 0 is creative. Player 1 wears all four infinity
        // pieces, player 2 lacks only the boots and player 3 wears none. Only the first two may
        // survive one tick.
        var players = IntStream.range(0, 4).mapToObj(i -> StandInHost.spawnPlayer(level, "player" + i, 0.5, 64, 0.5)).toList();
        players.get(0).setGameMode(GameType.CREATIVE);
        var pieces = List.of(ModItems.infinity_boots, ModItems.infinity_pants, ModItems.infinity_chestplate, ModItems.infinity_helmet);
        // EquipmentSlot.values() starts with the two hand slots, so i + 2 puts boots, pants,
        // chestplate and helmet into FEET, LEGS, CHEST and HEAD.
        for (var i = 0; i < 4; i++) players.get(1).m_8061_(EquipmentSlot.values()[i + 2], new ItemStack(pieces.get(i).get()));
        for (var i = 1; i < 4; i++) players.get(2).m_8061_(EquipmentSlot.values()[i + 2], new ItemStack(pieces.get(i).get()));
        tick(level, new GapingVoidEntity(level), 1);
        assertEquals(List.of(true, true, false, false), players.stream().map(LivingEntity::m_6084_).toList());
    }

    @Test
    void leavesBlocksWhenRefused() {
        // Two kinds of refusal. With byRule true, GameRules.f_46132_ is set false. With byRule
        // false, the rule is set true but every BreakEvent is cancelled. Either way, all five
        // blocks must remain after five ticks.
        for (var byRule : List.of(true, false)) {
            var level = level();
            level.m_46469_().m_46170_(GameRules.f_46132_).m_46246_(!byRule, null);
            cancelBreaks = !byRule;
            tick(level, new GapingVoidEntity(level), 5);
            // Cleared before the assert, so a failing check cannot leave breaks cancelled for
            // other tests.
            cancelBreaks = false;
            assertEquals(BLOCKS, blocks(level));
        }
    }

    @Test
    void pullsWithinTheConfiguredRadius() throws Exception {
        // The file under FMLPaths.CONFIGDIR named ModConfig.FILE is the one loadConfigs reads, so
        // each rewrite changes the radius the void uses.
        var file = Files.createDirectories(FMLPaths.CONFIGDIR.get()).resolve(ModConfig.FILE);
        for (var radius : List.of(2, 8)) {
            Files.writeString(file, "[misc]\nendest_pearl_entity_radius = " + radius);
            StandInHost.loadConfigs();
            var level = level();
            // A still zombie stands 5 blocks from the void (5.5 - 0.5). With radius 2 its x must
            // stay at 5.5. With radius 8, three ticks must move it toward the void, below 5.5.
            var zombie = still(level, 5.5);
            tick(level, new GapingVoidEntity(level), 3);
            assertEquals(radius == 8, zombie.m_20185_() < 5.5);
        }
        // Deleting the file and reloading returns the radius to its default for the other tests.
        Files.delete(file);
        StandInHost.loadConfigs();
    }

    @Test
    void blastHurtsWithinEightBlocksForTheOwnerAndStateSurvivesSaving() {
        var level = level();
        // The owner stands 40 blocks away, well outside the blast.
        var owner = StandInHost.spawnPlayer(level, "owner", 40.5, 64, 0.5);
        var hole = tick(level, new GapingVoidEntity(level, owner), 160);
        var saved = hole.saveWithoutId(new CompoundTag());
        var copy = new GapingVoidEntity(level);
        copy.load(saved);
        // A fresh void loaded from the tag must save an equal tag, so every saved field survives a
        // round trip at tick 160.
        assertEquals(saved, copy.saveWithoutId(new CompoundTag()));
        // near is 7 blocks from the void and far is 9 blocks away, one on each side of the
        // eight-block reach.
        var near = still(level, 7.5);
        var far = still(level, 9.5);
        tick(level, hole, 100);
        assertTrue(hole.m_213877_() && !near.m_6084_() && far.m_6084_());
        // The damage recorded on near must trace back to the owner given to the constructor, and
        // its msgId must be in the avaritia namespace.
        assertSame(owner, near.m_21225_().m_7639_());
        assertTrue(near.m_21225_().type().msgId().startsWith("avaritia."));
    }
}
