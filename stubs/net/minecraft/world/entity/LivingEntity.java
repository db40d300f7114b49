/*
 * Stand-in for the host (Minecraft): an entity with health, equipment and attributes. Damage takes
 * health away and is remembered; a dead entity that is not a player is removed on its next tick.
 */
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Tracks health, equipment and attributes, and records the source of each accepted hit.
 */
public abstract class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private float health;
    private DamageSource lastDamageSource;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level, float health) {
        super(type, level);
        this.health = health;
    }

    @Override protected void m_8097_() {}
    @Override protected void m_7378_(net.minecraft.nbt.CompoundTag tag) { health = tag.m_128457_("Health"); }
    @Override protected void m_7380_(net.minecraft.nbt.CompoundTag tag) { tag.m_128350_("Health", health); }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (health <= 0 && !(this instanceof Player)) m_146870_();
    }

    public float m_21223_() { return health; }
    /**
     * Health is only floored at 0 here; the game also caps it at the maximum health.
     */
    public void m_21153_(float health) { this.health = Math.max(0, health); }
    @Override public boolean m_6084_() { return super.m_6084_() && health > 0; }
    public DamageSource m_21225_() { return lastDamageSource; }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_()) return false;
        lastDamageSource = source;
        // The raw amount comes off here, with no armour or invulnerability time as in the game.
        m_21153_(health - amount);
        return true;
    }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public AttributeInstance m_21051_(Attribute attribute) { return attributes.computeIfAbsent(attribute, AttributeInstance::new); }
    public int getArmorValue() { return (int) Math.floor(m_21051_(Attributes.f_22284_).m_22135_()); }
    /** The pickup animation of a collected entity; the stand-in shows nothing. */
    public void m_7938_(Entity entity, int count) {}
}
