/*
 * Stand-in for the host (Minecraft): a player with an inventory and abilities. Each tick it touches
 * the entities within reach of its box, as the game does to pick them up.
 */
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();

    protected Player(Level level, GameProfile profile) {
        super(EntityType.PLAYER, level, 20);
        m_20084_(profile.getId());
    }

    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public abstract boolean m_7500_();
    @Override public abstract boolean m_5833_();
    @Override public Vec3 m_146892_() { return m_20182_().m_82520_(0, 1.62, 0); }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_5833_()) return;
        for (var entity : m_9236_().m_6443_(Entity.class, m_20191_().m_82400_(1), e -> e != this)) entity.m_6123_(this);
    }
}
