/*
  * Compressor faces over a two-slot inventory: each side mode's slots, inserts, extracts and refusals.
  */
package committee.nova.mods.avaritia.core.io;

import static committee.nova.mods.avaritia.core.io.SideConfiguration.SideMode.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.StandInHost;
import net.minecraftforge.items.ItemStackHandler;
import org.junit.jupiter.api.*;

class CompressorSidedItemHandlerTest {
    final ItemStackHandler inv = new ItemStackHandler(2);
    SideConfiguration.SideMode mode = MIXED;
    /**
     * The supplier is read on each call, so reassigning mode within a test changes the face at
     * once.
     */
    final CompressorSidedItemHandler face = new CompressorSidedItemHandler(inv, () -> mode);

    { for (var i = 0; i < 2; i++) inv.setStackInSlot(i, new ItemStack(Blocks.f_50652_, 5)); }

    @BeforeAll static void start() { StandInHost.start(); }

    /**
     * The result is the face's slot count, then the insert remainder and the extracted count
     * written together, then both inventory counts. In MIXED mode, "2 00 56" means face slot 0
     * fills inventory slot 1 (5 to 6) and extracts nothing. "2 11 46" means face slot 1 refuses
     * the insert and takes one from inventory slot 0 (5 to 4).
     */
    String use(int s) {
        return face.getSlots() + " " + face.insertItem(s, new ItemStack(Blocks.f_50652_), false).m_41613_()
                + face.extractItem(s, 1, false).m_41613_() + " " + inv.getStackInSlot(0).m_41613_() + inv.getStackInSlot(1).m_41613_();
    }

    @Test void mixedThenNone() {
        assertEquals("2 00 56", use(0));
        assertEquals("2 11 46", use(1));
        mode = NONE;
        assertEquals(0, face.getSlots());
        // With NONE, the face has zero slots, so -1, 0 and 1 all throw.
        for (var i : new int[] {-1, 0, 1}) assertThrows(IndexOutOfBoundsException.class, () -> use(i));
    }

    @Test void oneWayModes() {
        mode = INPUT;
        assertEquals("1 00 56", use(0));
        mode = OUTPUT;
        assertEquals("1 11 46", use(0));
        // INPUT and OUTPUT each expose one slot, index 0: INPUT's fills inventory slot 1 and
        // OUTPUT's drains inventory slot 0. Index 1 throws.
        assertThrows(IndexOutOfBoundsException.class, () -> use(1));
    }
}
