/*
 * Stand-in for the host (Minecraft): a lightning bolt, credited to the player who caused it. It
 * lasts a few ticks; the stand-in neither burns nor shocks.
 */
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    private ServerPlayer cause;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }

    public void m_8046_(ServerPlayer cause) { this.cause = cause; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_19797_ > 2) m_146870_();
    }

    @Override protected void m_8097_() {}
    @Override protected void m_7378_(CompoundTag tag) {}
    @Override protected void m_7380_(CompoundTag tag) {}
}
