/*
 * Stand-in for the host (Minecraft): the wither.
 */
package net.minecraft.world.entity.boss.wither;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class WitherBoss extends Mob {

    public WitherBoss(EntityType<? extends WitherBoss> type, Level level) { super(type, level, 300); }

    /** Ticks of the spawn shield; the stand-in wither has none. */
    public void m_31510_(int ticks) {}
}
