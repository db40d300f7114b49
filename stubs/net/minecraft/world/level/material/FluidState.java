/*
 * Stand-in for the host (Minecraft): the fluid in a block, if any.
 */
package net.minecraft.world.level.material;

public record FluidState(boolean empty) {
    public static final FluidState EMPTY = new FluidState(true), WATER = new FluidState(false);

    public boolean m_76178_() { return empty; }
}
