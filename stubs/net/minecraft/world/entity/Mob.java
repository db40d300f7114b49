/*
 * Stand-in for the host (Minecraft): a mob. Unless its AI is off, it moves by its motion each tick,
 * and the motion fades by 9% per tick.
 */
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    private boolean noAi;

    protected Mob(EntityType<? extends Mob> type, Level level, float health) { super(type, level, health); }

    public boolean m_21525_() { return noAi; }
    public void m_21557_(boolean noAi) { this.noAi = noAi; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (noAi) return;
        m_6478_(MoverType.SELF, m_20184_());
        m_20256_(m_20184_().m_82490_(0.91));
    }
}
