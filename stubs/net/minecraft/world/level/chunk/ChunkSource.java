/*
 * Stand-in for the host (Minecraft): tells which chunks a level has loaded.
 */
package net.minecraft.world.level.chunk;

public interface ChunkSource {
    boolean m_5563_(int x, int z);
}
