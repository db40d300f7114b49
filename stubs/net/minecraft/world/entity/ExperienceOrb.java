/*
 * Stand-in for the host (Minecraft): an orb holding experience points.
 */
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

/**
 * Holds only a point value, which is saved and loaded as Value.
 */
public class ExperienceOrb extends Entity {
    private int value;

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        super(EntityType.EXPERIENCE_ORB, level);
        m_6034_(x, y, z);
        this.value = value;
    }

    @Override protected void m_8097_() {}
    @Override protected void m_7378_(CompoundTag tag) { value = tag.m_128451_("Value"); }
    @Override protected void m_7380_(CompoundTag tag) { tag.m_128405_("Value", value); }
}
