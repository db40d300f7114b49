/*
 * Stand-in for the host (Minecraft): the data of a secondary level, whose clock and weather are
 * read through from the data it wraps.
 */
package net.minecraft.world.level.storage;

public class DerivedLevelData extends ServerLevelData {
    private final ServerLevelData wrapped;

    public DerivedLevelData(WorldData worldData, ServerLevelData wrapped) { this.wrapped = wrapped; }

    @Override public long m_6792_() { return wrapped.m_6792_(); }
    @Override public boolean m_6533_() { return wrapped.m_6533_(); }
    @Override public int m_6531_() { return wrapped.m_6531_(); }
    @Override public boolean m_6534_() { return wrapped.m_6534_(); }
    @Override public int m_6558_() { return wrapped.m_6558_(); }
    @Override public int m_6537_() { return wrapped.m_6537_(); }
}
