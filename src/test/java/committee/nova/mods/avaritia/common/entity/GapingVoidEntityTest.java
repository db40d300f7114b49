/*
 * The gaping void on a server level from the mod's start: it eats drops, mobs and blocks, spares
 * who it must, evaporates, explodes, and saves and loads its state.
 */
package committee.nova.mods.avaritia.common.entity;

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
import net.minecraft.world.level.block.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.fml.loading.StandInHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GapingVoidEntityTest {
    static boolean cancelBreaks;

    @BeforeAll
    static void start() {
        StandInHost.start();
        MinecraftForge.EVENT_BUS.addListener(BlockEvent.BreakEvent.class, event -> event.setCanceled(cancelBreaks));
    }

    static <T extends Entity> T add(ServerLevel level, T entity, double x, double z) {
        entity.m_6034_(x, 64, z);
        level.m_7967_(entity);
        return entity;
    }

    static Mob still(ServerLevel level, double x) {
        var zombie = add(level, EntityType.ZOMBIE.m_20615_(level), x, 0.5);
        zombie.m_21557_(true);
        return zombie;
    }

    static void tick(ServerLevel level, Entity hole, int ticks) {
        for (var i = 0; i < ticks && !hole.m_213877_(); i++) level.tick();
    }

    static final List<Block> BLOCKS = List.of(Blocks.f_50069_, Blocks.f_50752_, Blocks.f_50087_, Blocks.f_152490_, Blocks.f_49990_);

    static List<Block> blocks(ServerLevel level) {
        return IntStream.range(0, 5).mapToObj(i -> level.m_8055_(new BlockPos(2, 64, i * 2 - 2)).m_60734_()).toList();
    }

    static ServerLevel levelWithBlocks() {
        var level = StandInHost.newServer().m_129783_();
        for (var i = 0; i < 5; i++) level.m_46597_(new BlockPos(2, 64, i * 2 - 2), BLOCKS.get(i).m_49966_());
        return level;
    }

    @Test
    void eatsDropsMobsAndBlocksThenExplodes() {
        var level = levelWithBlocks();
        var item = add(level, new ItemEntity(level, 0, 0, 0, new ItemStack(Blocks.f_50652_, 10)), 3.5, 0.5);
        var zombie = add(level, EntityType.ZOMBIE.m_20615_(level), -3.5, 0.5);
        var hole = add(level, new GapingVoidEntity(level), 0.5, 0.5);
        tick(level, hole, 1);
        assertTrue(level.getAllEntities().stream().anyMatch(e -> e instanceof BlackHoleDebris debris && debris.getBlockState().m_60713_(Blocks.f_50069_)));
        tick(level, hole, 400);
        assertTrue(hole.m_213877_() && item.m_213877_() && !zombie.m_6084_());
        assertEquals(List.of(Blocks.f_50016_, Blocks.f_50752_, Blocks.f_50087_, Blocks.f_152490_, Blocks.f_49990_), blocks(level));
        assertEquals(Level.ExplosionInteraction.BLOCK, level.explosions.get(0).interaction());
    }

    @Test
    void eatsUpToTheLimitThenEvaporates() {
        var level = StandInHost.newServer().m_129783_();
        var item = new ItemEntity(level, 0.5, 65.4, 0.5, new ItemStack(Blocks.f_50652_, 300));
        level.m_7967_(item);
        var hole = add(level, new GapingVoidEntity(level), 0.5, 0.5);
        tick(level, hole, 1);
        assertEquals(44, item.m_32055_().m_41613_());
        var saved = hole.saveWithoutId(new CompoundTag());
        assertEquals(List.of(256, 0), List.of(saved.m_128451_("absorbed_matter"), saved.m_128451_("evaporation_tick")));
    }

    @Test
    void sparesCreativeAndFullyArmouredPlayers() {
        var level = StandInHost.newServer().m_129783_();
        var creative = StandInHost.spawnPlayer(level, "creative", 0.5, 64, 0.5);
        creative.setGameMode(GameType.CREATIVE);
        var armoured = StandInHost.spawnPlayer(level, "armoured", 0.5, 64, 0.5);
        var partly = StandInHost.spawnPlayer(level, "partly", 0.5, 64, 0.5);
        var pieces = List.of(ModItems.infinity_boots, ModItems.infinity_pants, ModItems.infinity_chestplate, ModItems.infinity_helmet);
        for (var i = 0; i < 4; i++) armoured.m_8061_(EquipmentSlot.values()[i + 2], new ItemStack(pieces.get(i).get()));
        for (var i = 1; i < 4; i++) partly.m_8061_(EquipmentSlot.values()[i + 2], new ItemStack(pieces.get(i).get()));
        var survivor = StandInHost.spawnPlayer(level, "survivor", 0.5, 64, 0.5);
        var hole = add(level, new GapingVoidEntity(level), 0.5, 0.5);
        tick(level, hole, 1);
        assertEquals(List.of(true, true, false, false), List.of(creative.m_6084_(), armoured.m_6084_(), partly.m_6084_(), survivor.m_6084_()));
    }

    @Test
    void leavesBlocksWhenRefused() {
        for (var refusal : List.of("rule", "event")) {
            var level = levelWithBlocks();
            level.m_46469_().m_46170_(GameRules.f_46132_).m_46246_(!refusal.equals("rule"), null);
            cancelBreaks = refusal.equals("event");
            var hole = add(level, new GapingVoidEntity(level), 0.5, 0.5);
            tick(level, hole, 5);
            cancelBreaks = false;
            assertEquals(BLOCKS, blocks(level), refusal);
        }
    }

    @Test
    void pullsWithinTheConfiguredRadius() throws Exception {
        var file = FMLPaths.CONFIGDIR.get().resolve(ModConfig.FILE);
        Files.createDirectories(file.getParent());
        for (var radius : List.of(2, 8)) {
            Files.writeString(file, "[misc]\nendest_pearl_entity_radius = " + radius + "\n");
            StandInHost.loadConfigs();
            var level = StandInHost.newServer().m_129783_();
            var zombie = still(level, 5.5);
            tick(level, add(level, new GapingVoidEntity(level), 0.5, 0.5), 3);
            assertEquals(radius == 8, zombie.m_20185_() < 5.5, "radius " + radius);
        }
        Files.delete(file);
        StandInHost.loadConfigs();
    }

    @Test
    void blastHurtsWithinEightBlocksForTheOwnerAndStateSurvivesSaving() {
        var level = StandInHost.newServer().m_129783_();
        var owner = StandInHost.spawnPlayer(level, "owner", 40.5, 64, 0.5);
        var hole = add(level, new GapingVoidEntity(level, owner), 0.5, 0.5);
        tick(level, hole, 160);
        var saved = hole.saveWithoutId(new CompoundTag());
        var copy = new GapingVoidEntity(level);
        copy.load(saved);
        assertEquals(saved, copy.saveWithoutId(new CompoundTag()));
        var near = still(level, 7.5);
        var far = still(level, 9.5);
        tick(level, hole, 100);
        assertTrue(hole.m_213877_() && !near.m_6084_() && far.m_6084_());
        assertSame(owner, near.m_21225_().m_7639_());
        assertTrue(near.m_21225_().type().msgId().startsWith("avaritia."));
    }
}
