/*
 * Stand-in for the host (Minecraft): the vanilla damage sources the mod uses.
 */
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    /**
     * Fixed here; the game reads damage types from the level's registry.
     */
    private static final Holder<DamageType> GENERIC = Holder.m_205709_(new DamageType("generic", 0)),
            TRIDENT = Holder.m_205709_(new DamageType("trident", 0.1f)), PLAYER = Holder.m_205709_(new DamageType("player", 0.1f));

    public DamageSource m_269341_() { return new DamageSource(GENERIC, null); }
    public DamageSource m_269525_(Entity trident, Entity owner) { return new DamageSource(TRIDENT, trident, owner); }
    public DamageSource m_269075_(Player player) { return new DamageSource(PLAYER, player); }
}
