/*
 * Stand-in for the host (Minecraft): the wither, with its spawn invulnerability ticks.
 */
package net.minecraft.world.entity.boss.wither;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class WitherBoss extends Mob {
    private int invulnerableTicks = 220;

    public WitherBoss(EntityType<? extends WitherBoss> type, Level level) { super(type, level, 300); }

    public void m_31510_(int ticks) { invulnerableTicks = ticks; }
    public int invulnerableTicks() { return invulnerableTicks; }
}
