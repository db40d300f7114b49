/*
 * Stand-in for the host (Minecraft): an item stack lying in the world. Each tick it moves by its
 * motion, which fades by 2%; on a server level it despawns at age 6000 unless its lifetime is
 * unlimited. Five points of damage destroy it.
 */
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Keeps a synced stack with an age, a pickup delay and its own health; only the stack and the age
 * are saved.
 */
public class ItemEntity extends Entity {
    private static final EntityDataAccessor<ItemStack> ITEM = SynchedEntityData.m_135353_(ItemEntity.class, EntityDataSerializers.f_135033_);
    private static final int UNLIMITED = -32768;
    private int age, pickupDelay;
    private float health = 5;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        m_6034_(x, y, z);
        m_32045_(stack);
    }

    @Override protected void m_8097_() { f_19804_.m_135372_(ITEM, ItemStack.f_41583_); }
    @Override protected void m_7378_(CompoundTag tag) { m_32045_(ItemStack.m_41712_(tag.m_128469_("Item"))); age = tag.m_128451_("Age"); }
    /**
     * Health and pickup delay are not saved here, unlike the game, so both reset after loading.
     */
    @Override protected void m_7380_(CompoundTag tag) { tag.m_128365_("Item", m_32055_().serializeNBT()); tag.m_128405_("Age", age); }

    public ItemStack m_32055_() { return f_19804_.m_135370_(ITEM); }
    public void m_32045_(ItemStack stack) { f_19804_.m_135381_(ITEM, stack); }
    public void m_32060_() { pickupDelay = 10; }
    public void m_32061_() { pickupDelay = 0; }
    public void m_32064_() { age = UNLIMITED; }

    @Override
    public void m_8119_() {
        if (m_32055_().m_41619_()) {
            m_146870_();
            return;
        }
        super.m_8119_();
        if (pickupDelay > 0) pickupDelay--;
        // Nothing pulls it down here, unlike the game's items, which fall each tick.
        m_6478_(MoverType.SELF, m_20184_());
        m_20256_(m_20184_().m_82490_(0.98));
        if (age != UNLIMITED) age++;
        if (!m_9236_().f_46443_ && age >= 6000) m_146870_();
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || m_213877_()) return false;
        health -= amount;
        if (health <= 0) m_146870_();
        return true;
    }
}
