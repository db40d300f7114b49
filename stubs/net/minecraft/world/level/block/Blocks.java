/*
 * Stand-in for the host (Minecraft): the vanilla blocks the mod and the host use, registered with
 * their items, and the vanilla block tags bound to them.
 */
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Item;

public final class Blocks {
    public static final Block f_50016_ = register("air", new Block(0, 0).noCollision(), false);
    public static final Block f_50652_ = register("cobblestone", new Block(2, 6));
    public static final Block f_50069_ = register("stone", new Block(1.5f, 6).drops(f_50652_));
    public static final Block f_50058_ = register("glass", new Block(0.3f, 0.3f).drops(null));
    public static final Block f_49990_ = register("water", new Block(100, 100).fluid(), false);
    public static final Block f_50752_ = register("bedrock", new Block(-1, 3600000));
    public static final Block f_50087_ = register("chest", new Block(2.5f, 2.5f).withBlockEntity());
    /**
     * The campfire drops its own item here, whereas the host drops charcoal unless silk touch is
     * used.
     */
    public static final Block f_50683_ = register("campfire", new CampfireBlock());
    public static final Block f_152490_ = register("budding_amethyst", new Block(1.5f, 1.5f).drops(null));
    public static final Block f_50083_ = register("fire", new Block(0, 0).noCollision().drops(null), false);
    public static final Block f_50450_ = register("magma_block", new Block(0.5f, 0.5f));
    public static final Block f_50128_ = register("cactus", new Block(0.4f, 0.4f));
    public static final Block f_152499_ = register("powder_snow", new Block(0.25f, 0.25f).noCollision().drops(null));
    /**
     * This drops nothing at any age, whereas the host drops sweet berries from a grown bush.
     */
    public static final Block f_50685_ = register("sweet_berry_bush", new Block(0, 0).noCollision().drops(null));
    public static final Block f_50070_ = register("wither_rose", new Block(0, 0).noCollision());
    public static final Block f_152588_ = register("pointed_dripstone", new Block(1.5f, 3));

    static {
        BuiltInRegistries.f_256975_.bindTag(BlockTags.f_13069_, List.of(f_50752_));
        BuiltInRegistries.f_256975_.bindTag(BlockTags.f_13076_, List.of(f_50083_));
    }

    private static Block register(String id, Block block) { return register(id, block, true); }

    private static Block register(String id, Block block, boolean withItem) {
        var key = new ResourceLocation(id);
        if (withItem) Item.BY_BLOCK.put(block, BuiltInRegistries.f_257033_.register(key, new Item(new Item.Properties())));
        return BuiltInRegistries.f_256975_.register(key, block);
    }
}
