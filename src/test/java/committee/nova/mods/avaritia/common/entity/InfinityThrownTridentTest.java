/*
 * The infinity trident thrown from slot 3: hits, shockwave, return rules, block hits, save and load.
 */
package committee.nova.mods.avaritia.common.entity;

import static org.junit.jupiter.api.Assertions.*;

import committee.nova.mods.avaritia.init.registry.*;
import java.util.function.BooleanSupplier;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.AbstractArrow.Pickup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.StandInHost;
import org.junit.jupiter.api.*;

class InfinityThrownTridentTest {
    ServerLevel level;
    ServerPlayer player;
    LivingEntity target;

    @BeforeAll
    static void start() { StandInHost.start(); }

    @BeforeEach
    void setUp() {
        level = StandInHost.newServer().m_129783_();
        // The player stands at x 0.5, z 0.5, and every target is placed at z 10, straight ahead.
        player = StandInHost.spawnPlayer(level, "P", 0.5, 0, 0.5);
    }

    LivingEntity zombie(double x) {
        var z = EntityType.ZOMBIE.m_20615_(level);
        z.m_6034_(x, 0, 10);
        z.m_21153_(Float.MAX_VALUE);
        level.m_7967_(z);
        return z;
    }

    /**
     * A new target zombie stands at x 0.5. A Shockwave-tagged infinity trident is put in slot 3,
     * and the item's m_5551_ runs. The thrown entity is taken as the last one in getAllEntities,
     * so nothing may be added between the call and that lookup.
     */
    InfinityThrownTrident hurl() {
        target = zombie(0.5);
        var s = new ItemStack(ModItems.infinity_trident.get());
        s.m_41784_().m_128379_("Shockwave", true);
        player.m_150109_().m_6836_(3, s);
        s.m_41720_().m_5551_(s, level, player, 0);
        var all = level.getAllEntities();
        return (InfinityThrownTrident) all.get(all.size() - 1);
    }

    /**
     * At most 200 ticks. A case that never finishes therefore fails on its assert instead of
     * hanging.
     */
    void tick(BooleanSupplier done) { for (var i = 0; i < 200 && !done.getAsBoolean(); i++) level.tick(); }
    /**
     * The Shockwave flag set by hurl marks the trident, so slot and dropped can find it in any
     * stack.
     */
    boolean shock(ItemStack s) { return s.m_41783_() != null && s.m_41783_().m_128471_("Shockwave"); }
    boolean slot(int i) { return shock(player.m_150109_().m_8020_(i)); }
    long bolts(BlockPos at) { return level.getAllEntities().stream().filter(e -> e instanceof LightningBolt b && b.m_20183_().equals(at)).count(); }
    /**
     * Counts dropped items that carry the tag. Only those whose m_20280_ value from the player is
     * at least min are counted.
     */
    long dropped(double min) { return level.getAllEntities().stream().filter(e -> e instanceof ItemEntity i && shock(i.m_32055_()) && i.m_20280_(player) >= min).count(); }

    @Test
    void throwHitsAndReturns() {
        // A second zombie at x 1.5 holds a cobblestone drop, and an orb at z 9.5 sits by the
        // target. Both must end up near the player.
        var near = zombie(1.5);
        var drop = near.m_5552_(new ItemStack(Blocks.f_50652_), 0);
        var orb = new ExperienceOrb(level, 0, 0, 9.5, 5);
        level.m_7967_(orb);
        var t = hurl();
        assertFalse(slot(3));
        tick(() -> !target.m_6084_());
        // The target's and the neighbour's m_21223_ values must add up to 0, so the hit also
        // reaches the zombie beside the target.
        assertEquals(0, target.m_21223_() + near.m_21223_());
        // The hit must leave exactly two lightning bolts at the target's position.
        assertEquals(2, bolts(target.m_20183_()));
        assertTrue(drop.m_20280_(player) < 2 && orb.m_20280_(player) < 2);
        tick(t::m_213877_);
        assertTrue(slot(3));
    }

    @Test
    void slotTakenOrInventoryFull() {
        var inv = player.m_150109_();
        var t = hurl();
        inv.m_6836_(3, new ItemStack(Blocks.f_50652_));
        tick(t::m_213877_);
        // Slot 3 was taken by cobblestone before the trident came back, so it lands in slot 0
        // instead.
        assertTrue(slot(0));
        // Fills all 36 slots with the cobblestone stack. hurl then takes slot 3, and refilling
        // that slot leaves no room, so the returning trident must drop as one item.
        for (var i = 0; i < 36; i++) inv.m_6836_(i, inv.m_8020_(3));
        t = hurl();
        inv.m_6836_(3, inv.m_8020_(4));
        tick(t::m_213877_);
        assertEquals(1, dropped(0));
    }

    @Test
    void creativeOnlyOrBadOwner() {
        var t = hurl();
        // With pickup set to CREATIVE_ONLY and a survival thrower, nothing drops and slot 3 stays
        // empty.
        t.f_36705_ = Pickup.CREATIVE_ONLY;
        tick(t::m_213877_);
        assertEquals(0, dropped(0));
        assertFalse(slot(3));
        // With a spectator owner, the trident drops instead of returning. dropped(50) counts it
        // only because it lies far from the player.
        player.setGameMode(GameType.SPECTATOR);
        tick(hurl()::m_213877_);
        assertEquals(1, dropped(50));
        player.setGameMode(GameType.SURVIVAL);
        // After m_21153_(0) on the owner, this throw also drops. dropped(0) then counts two drops:
        // the spectator case's and this one.
        player.m_21153_(0);
        tick(hurl()::m_213877_);
        assertEquals(2, dropped(0));
    }

    @Test
    void blockHitGivesLightning() {
        // The stone stands at z 6, in line between the player and the target at z 10.
        var pos = new BlockPos(0, 1, 6);
        level.m_46597_(pos, Blocks.f_50069_.m_49966_());
        hurl();
        tick(() -> bolts(pos) > 0);
        // A block hit gives the same two bolts as an entity hit.
        assertEquals(2, bolts(pos));
    }

    @Test
    void saveLoad() {
        var t = hurl();
        tick(() -> !target.m_6084_());
        // The tag is saved after the kill. The original is then removed and ticked away, and the
        // tag is loaded into a fresh entity. That copy must still bring the trident back to slot
        // 3, so the tag must carry everything the return needs.
        var tag = t.saveWithoutId(new CompoundTag());
        t.m_146870_();
        level.tick();
        var l = ModEntities.INFINITY_THROWN_TRIDENT.get().m_20615_(level);
        l.load(tag);
        level.m_7967_(l);
        tick(l::m_213877_);
        assertTrue(slot(3));
    }
}
