/*
 * Stand-in for the host (Minecraft): a campfire. The stand-in has no block properties, so every
 * campfire is lit.
 */
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class CampfireBlock extends Block {
    CampfireBlock() {
        super(2.0f, 2.0f);
        withBlockEntity();
    }

    public static boolean m_51319_(BlockState state) { return state.m_60734_() instanceof CampfireBlock; }
}
