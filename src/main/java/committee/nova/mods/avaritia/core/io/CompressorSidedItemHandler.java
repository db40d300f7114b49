/*
 * Wraps a compressor inventory and exposes to one face only the slots its side mode allows,
 * re-reading the mode supplier on every call so mode changes apply at once. The face shows two
 * slots in mixed mode, one when only input or only output is allowed, and none otherwise. Face
 * slots are translated to backing slots before delegating. Inserts reach only backing slot 1 and
 * extracts only backing slot 0.
 */
package committee.nova.mods.avaritia.core.io;

import java.util.function.Supplier;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

import org.jetbrains.annotations.NotNull;

public final class CompressorSidedItemHandler implements IItemHandler {
    private final IItemHandler inventory;
    private final Supplier<SideConfiguration.SideMode> mode;

    public CompressorSidedItemHandler(IItemHandler inventory, Supplier<SideConfiguration.SideMode> mode) {
        this.inventory = inventory;
        this.mode = mode;
    }

    @Override
    public int getSlots() {
        var currentMode = mode.get();
        if (currentMode.isMixed()) return 2;
        return currentMode.canInput() || currentMode.canOutput() ? 1 : 0;
    }

    // Maps a face slot to the backing inventory slot: 1 is the input slot, 0 the output slot.
    private int inventorySlot(int slot) {
        // The bound follows the current slot count, so when the mode gives no access every index
        // throws.
        if (slot < 0 || slot >= getSlots())
            throw new IndexOutOfBoundsException("Invalid compressor face slot: " + slot);
        var currentMode = mode.get();
        if (currentMode.isMixed()) {
            // Example in mixed mode: face slot 0 goes to backing 1 and face slot 1 goes to backing
            // 0.
            return slot == 0 ? 1 : 0;
        }
        return currentMode.canInput() ? 1 : 0;
    }

    @NotNull
    @Override
    public ItemStack getStackInSlot(int slot) {
        return inventory.getStackInSlot(inventorySlot(slot));
    }

    @NotNull
    @Override
    public ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
        int inventorySlot = inventorySlot(slot);
        // A refused insert hands back the whole stack, meaning nothing was accepted.
        return inventorySlot == 1 && mode.get().canInput()
                ? inventory.insertItem(inventorySlot, stack, simulate)
                : stack;
    }

    @NotNull
    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        int inventorySlot = inventorySlot(slot);
        // A refused extract returns ItemStack.f_41583_ rather than touching the inventory.
        return inventorySlot == 0 && mode.get().canOutput()
                ? inventory.extractItem(inventorySlot, amount, simulate)
                : ItemStack.f_41583_;
    }

    @Override
    public int getSlotLimit(int slot) {
        return inventory.getSlotLimit(inventorySlot(slot));
    }

    @Override
    public boolean isItemValid(int slot, @NotNull ItemStack stack) {
        int inventorySlot = inventorySlot(slot);
        return inventorySlot == 1
                && mode.get().canInput()
                && inventory.isItemValid(inventorySlot, stack);
    }
}
