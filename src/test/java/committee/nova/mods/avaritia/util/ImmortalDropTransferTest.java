/*
 * Immortal drops: the mixin swaps qualifying drops on server ticks only; appliesTo and replace.
 */
package committee.nova.mods.avaritia.util;

import static committee.nova.mods.avaritia.util.ImmortalDropTransfer.*;
import static org.junit.jupiter.api.Assertions.*;

import committee.nova.mods.avaritia.api.iface.item.ImmortalDropItem;
import committee.nova.mods.avaritia.init.registry.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.StandInHost;
import org.junit.jupiter.api.*;

class ImmortalDropTransferTest {
    /**
     * An item that only implements ImmortalDropItem, so the interface is tested apart from the
     * helmet.
     */
    static class Mark extends Item implements ImmortalDropItem { Mark() { super(new Properties()); } }

    @BeforeAll static void start() { StandInHost.start(); }

    static ItemEntity drop(Level l, Item i) {
        var e = new ItemEntity(l, 0, 0, 0, new ItemStack(i));
        l.m_7967_(e);
        return e;
    }

    @Test void serverTickSwapsImmortalDrops() {
        var level = StandInHost.newServer().m_129783_();
        // Three drops: a plain item, which must be kept, and the infinity helmet and a Mark, which
        // must be swapped.
        var old = new ItemEntity[] {drop(level, new Item(new Item.Properties())), drop(level, ModItems.infinity_helmet.get()), drop(level, new Mark())};
        var client = new ClientLevel(level);
        // The client copies all stay plain ItemEntity instances, so a client tick swaps nothing.
        client.tick();
        assertEquals(3, client.getAllEntities().stream().filter(e -> e.getClass() == ItemEntity.class).count());
        level.tick();
        var all = level.getAllEntities();
        assertEquals(1, old[0].f_19797_);
        for (var i = 1; i < 3; i++) {
            // The replacements are read at indices 1 and 2, the places the originals had in
            // getAllEntities.
            var r = (ItemEntity) all.get(i);
            assertTrue(old[i].m_213877_() && old[i].m_32055_().m_41720_() == r.m_32055_().m_41720_());
            // Each replacement gets a new UUID, and its m_6469_ with 9 from the m_269341_ source
            // returns false.
            assertNotEquals(old[i].m_20148_(), r.m_20148_());
            assertFalse(r.m_6469_(r.m_269291_().m_269341_(), 9));
        }
        // A second tick leaves the list unchanged, so replacements are not swapped again.
        level.tick();
        assertEquals(all, level.getAllEntities());
    }

    @Test void appliesToAndReplace() {
        var level = StandInHost.newServer().m_129783_();
        // The anonymous subclass still counts with a helmet stack, checked against
        // ModTags.IMMORTAL_ITEM, but not once it holds a Mark stack.
        var sub = new ItemEntity(level, 0, 0, 0, new ItemStack(ModItems.infinity_helmet.get())) {};
        assertTrue(appliesTo(sub, ModTags.IMMORTAL_ITEM));
        sub.m_32045_(new ItemStack(new Mark()));
        assertFalse(appliesTo(sub, ModTags.IMMORTAL_ITEM));
        var old = drop(level, new Mark());
        // replace returns false for null and for another fresh drop, and old stays in the level.
        // Once sub has old's UUID, replace succeeds: old is removed, sub is in the level, and
        // their UUIDs then differ.
        assertFalse(replace(old, null));
        assertFalse(replace(old, drop(level, new Mark())));
        assertFalse(old.m_213877_());
        sub.m_20084_(old.m_20148_());
        assertTrue(replace(old, sub));
        assertNotEquals(old.m_20148_(), sub.m_20148_());
        assertTrue(old.m_213877_() && level.getAllEntities().contains(sub));
    }
}
