/*
 * The mod's items: the infinity trident and the four infinity armour pieces.
 */
package committee.nova.mods.avaritia.init.registry;

import committee.nova.mods.avaritia.Const;
import committee.nova.mods.avaritia.common.item.tools.infinity.InfinityTridentItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    /**
     * As with the entity types, these items exist only after this register is attached to the mod
     * event bus.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, Const.MOD_ID);
    /**
     * Of the five entries, only the trident has its own class; the four armour entries are plain
     * items.
     */
    public static final RegistryObject<Item> infinity_trident = ITEMS.register("infinity_trident", () -> new InfinityTridentItem(new Item.Properties()));
    /**
     * ToolUtils compares each worn slot's stack with these registry objects, so armour counts only
     * when it is exactly the matching entry, such as this one in the head slot.
     */
    public static final RegistryObject<Item> infinity_helmet = ITEMS.register("infinity_helmet", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> infinity_chestplate = ITEMS.register("infinity_chestplate", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> infinity_pants = ITEMS.register("infinity_pants", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> infinity_boots = ITEMS.register("infinity_boots", () -> new Item(new Item.Properties()));

    private ModItems() {
    }
}
