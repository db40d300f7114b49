/*
 * Stand-in for the host (Minecraft): the ender dragon. Damage reaches it through a body part; a
 * part other than the head passes a quarter of it plus one.
 */
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class EnderDragon extends Mob {
    public final EnderDragonPart f_31080_ = new EnderDragonPart(this);

    public EnderDragon(EntityType<? extends EnderDragon> type, Level level) { super(type, level, 200); }

    public boolean m_31120_(EnderDragonPart part, DamageSource source, float amount) {
        return m_6469_(source, part == f_31080_ ? amount : amount / 4 + 1);
    }
}
