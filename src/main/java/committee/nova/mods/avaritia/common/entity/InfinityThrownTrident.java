package committee.nova.mods.avaritia.common.entity;

import committee.nova.mods.avaritia.common.item.tools.infinity.InfinityTridentItem;
import committee.nova.mods.avaritia.init.registry.ModEntities;
import committee.nova.mods.avaritia.init.registry.ModItems;
import committee.nova.mods.avaritia.util.ToolUtils;

import java.util.Collections;
import java.util.List;

import lombok.Generated;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;

public class InfinityThrownTrident extends AbstractArrow implements IEntityAdditionalSpawnData {
    private static final EntityDataAccessor<Boolean> CHANNELING = SynchedEntityData.m_135353_(InfinityThrownTrident.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> SHOCKWAVE = SynchedEntityData.m_135353_(InfinityThrownTrident.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> RADIUS = SynchedEntityData.m_135353_(InfinityThrownTrident.class, EntityDataSerializers.f_135028_);
    private static final String RETURN_SLOT_TAG = "ReturnSlot";
    private static final int NO_RETURN_SLOT = -1;
    private ItemStack tridentItem = new ItemStack(ModItems.infinity_trident.get());
    private boolean dealtDamage;
    private boolean noReturn;
    private int loyaltyLevel = 3;
    private int returnSlot = NO_RETURN_SLOT;
    public int returningTicks;
    private static final double RETURN_PICKUP_DISTANCE_SQR = 2.25D;

    public InfinityThrownTrident(EntityType<? extends InfinityThrownTrident> type, Level worldIn) {
        super(type, worldIn);
    }

    public InfinityThrownTrident(Level world, LivingEntity thrower, ItemStack thrownStackIn) {
        super(ModEntities.INFINITY_THROWN_TRIDENT.get(), thrower, world);
        setTridentStack(thrownStackIn.m_41777_());
        f_19804_.m_135381_(SHOCKWAVE, ((InfinityTridentItem) ModItems.infinity_trident.get()).getCurrentShockwave(tridentItem));
        f_19804_.m_135381_(CHANNELING, ((InfinityTridentItem) ModItems.infinity_trident.get()).getCurrentChanneling(tridentItem));
    }

    private void setTridentStack(@NotNull ItemStack stack) {
        if (stack.m_41619_() || !(stack.m_41720_() instanceof InfinityTridentItem)) return;
        tridentItem = stack;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SHOCKWAVE, false);
        this.f_19804_.m_135372_(CHANNELING, false);
        this.f_19804_.m_135372_(RADIUS, 1);
    }

    @Override
    public void m_8119_() {
        if (this.f_36704_ > 4) {
            this.dealtDamage = true;
        }

        Entity entity = this.m_19749_();
        if ((this.dealtDamage || this.m_36797_()) && entity != null && loyaltyLevel > 0) {
            if (!isAcceptableReturnOwner()) {
                noReturn = true;
                if (!this.m_9236_().f_46443_) {
                    dropPickupItem();
                    m_146870_();
                    return;
                }
            } else {
                this.m_142036_();
                this.m_36790_(true);
                Vec3 returnVector = entity.m_146892_().m_82546_(this.m_20182_());
                if (!this.m_9236_().f_46443_ && canCompleteReturn(entity, returnVector)) {
                    returnToOwner((Player) entity);
                    return;
                }
                this.m_20343_(this.m_20185_(), this.m_20186_() + returnVector.f_82480_ * 0.015D * loyaltyLevel, this.m_20189_());

                if (this.m_9236_().f_46443_) {
                    this.f_19791_ = this.m_20186_();
                }

                this.m_20256_(m_20184_().m_82490_(0.95D).m_82549_(returnVector.m_82541_().m_82490_(0.05D * loyaltyLevel)));
                if (this.returningTicks == 0) {
                    this.m_5496_(SoundEvents.f_12516_, 10.0F, 1.0F);
                }
                this.returningTicks++;
            }
        }

        super.m_8119_();
    }

    private boolean canCompleteReturn(Entity owner, Vec3 returnVector) {
        return owner instanceof Player
                && (m_20280_(owner) <= RETURN_PICKUP_DISTANCE_SQR || returnVector.m_82556_() <= RETURN_PICKUP_DISTANCE_SQR);
    }

    private void returnToOwner(Player player) {
        if (f_36705_ == Pickup.CREATIVE_ONLY) {
            m_146870_();
            return;
        }
        var returningStack = m_7941_();
        if (returningStack.m_41619_()) {
            m_146870_();
            return;
        }
        if (f_36705_ == Pickup.ALLOWED && addToReturnSlot(player, returningStack)) {
            player.m_7938_(this, 1);
            this.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12019_,
                    SoundSource.PLAYERS, 0.2F, ((f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7F + 1.0F) * 2.0F);
        } else {
            dropAtOwner(player, returningStack);
        }
        m_146870_();
    }

    private void dropAtOwner(Player player, ItemStack stack) {
        var itemEntity = new ItemEntity(m_9236_(), player.m_20185_(), player.m_20186_() + 0.25D, player.m_20189_(), stack);
        itemEntity.m_32060_();
        m_9236_().m_7967_(itemEntity);
    }

    private void dropPickupItem() {
        if (f_36705_ == Pickup.ALLOWED) m_5552_(m_7941_(), 0.1f);
    }

    private boolean isAcceptableReturnOwner() {
        var entity = this.m_19749_();
        return entity != null && entity.m_6084_() && (!(entity instanceof ServerPlayer) || !entity.m_5833_());
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        Entity thrower = this.m_19749_();
        BlockPos blockPos = result.m_82425_();
        ToolUtils.trySummonLightning(m_9236_(), 2, blockPos, thrower instanceof ServerPlayer player ? player : null);
    }

    @Override
    protected @NotNull ItemStack m_7941_(){
        return tridentItem.m_41777_();
    }

    @Override
    protected EntityHitResult m_6351_(@NotNull Vec3 startVec, @NotNull Vec3 endVec) {
        return this.dealtDamage ? null : super.m_6351_(startVec, endVec);
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        Entity entity = result.m_82443_();
        float damage = Float.MAX_VALUE;

        Entity thrower = this.m_19749_();
        DamageSource damagesource = this.m_269291_().m_269525_(this, thrower == null ? this : thrower);
        BlockPos blockPos = entity.m_20183_();
        ToolUtils.trySummonLightning(m_9236_(), 2, blockPos, thrower instanceof ServerPlayer player ? player : null);

        this.dealtDamage = true;

        if (entity.m_6469_(damagesource, damage)) {
            if (entity instanceof LivingEntity living) {
                if (thrower instanceof LivingEntity attacker) {
                    EnchantmentHelper.m_44823_(living, thrower);
                    EnchantmentHelper.m_44896_(attacker, living);
                }

                this.m_7761_(living);
            }
        }

        this.m_20256_(this.m_20184_().m_82542_(-0.01D, -0.1D, -0.01D));
        float volume = 1.0F;
        SoundEvent soundEvent = SoundEvents.f_12514_;
        AABB aabb = new AABB(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_()).m_82400_(f_19804_.m_135370_(RADIUS));
        List<Mob> mobs = this.f_19804_.m_135370_(SHOCKWAVE) ? this.m_20193_().m_45976_(Mob.class, aabb) : Collections.emptyList();
        if (thrower instanceof Player player && this.f_19804_.m_135370_(SHOCKWAVE)) {
            mobs.forEach(v -> v.m_6469_(v.m_269291_().m_269075_(player), damage));
            this.m_20193_().m_45976_(ItemEntity.class, aabb.m_82400_(1.0D)).forEach(itemEntity -> {itemEntity.m_32061_();itemEntity.m_6021_(thrower.m_20183_().m_123341_(), thrower.m_20183_().m_123342_() + 1, thrower.m_20183_().m_123343_());});
            this.m_20193_().m_45976_(ExperienceOrb.class, aabb.m_82400_(1.0D)).forEach(entityXPOrb -> entityXPOrb.m_6021_(thrower.m_20183_().m_123341_(), thrower.m_20183_().m_123342_(), thrower.m_20183_().m_123343_()));
        }

        if (this.m_9236_() instanceof ServerLevel && this.f_19804_.m_135370_(CHANNELING)) {
            if (this.m_9236_().m_45527_(blockPos)) {
                ToolUtils.trySummonLightning(m_9236_(), 1, blockPos, thrower instanceof ServerPlayer player ? player : null);
                soundEvent = SoundEvents.f_12521_;
                volume = 5.0F;
                mobs.forEach(v -> {
                    if (this.m_9236_().m_45527_(v.m_20183_())) {
                        ToolUtils.trySummonLightning(m_9236_(), 1, v.m_20183_(), thrower instanceof ServerPlayer player ? player : null);
                    }
                });
            }

        }

        this.m_5496_(soundEvent, volume, 1.0F);
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128425_("Trident", 10)) {
            setTridentStack(ItemStack.m_41712_(compound.m_128469_("Trident")));
        }

        this.dealtDamage = compound.m_128471_("DealtDamage");
        this.noReturn = compound.m_128471_("NoReturn");
        // 3 is the NBT int tag type
        this.returnSlot = compound.m_128425_(RETURN_SLOT_TAG, 3) ? compound.m_128451_(RETURN_SLOT_TAG) : NO_RETURN_SLOT;
        this.f_19804_.m_135381_(SHOCKWAVE, ((InfinityTridentItem) ModItems.infinity_trident.get()).getCurrentShockwave(tridentItem));
        this.f_19804_.m_135381_(CHANNELING, ((InfinityTridentItem) ModItems.infinity_trident.get()).getCurrentChanneling(tridentItem));
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128365_("Trident", tridentItem.serializeNBT());
        compound.m_128379_("DealtDamage", this.dealtDamage);
        compound.m_128379_("NoReturn", this.noReturn);
        compound.m_128405_(RETURN_SLOT_TAG, returnSlot);
    }

    // Never despawns while lying on the ground
    protected void m_6901_() {}

    @Override
    protected boolean m_142470_(Player player) {
        if (!m_36797_() || !m_150171_(player)) return super.m_142470_(player);
        if (f_36705_ == Pickup.CREATIVE_ONLY && player.m_150110_().f_35937_) return true;
        return f_36705_ == Pickup.ALLOWED && addToReturnSlot(player, m_7941_());
    }

    private boolean addToReturnSlot(Player player, ItemStack stack) {
        if (stack.m_41619_()) return true;
        if (isValidReturnSlot(player) && player.m_150109_().m_8020_(returnSlot).m_41619_()) {
            player.m_150109_().m_6836_(returnSlot, stack);
            return true;
        }
        var freeSlot = player.m_150109_().m_36062_();
        if (freeSlot >= 0) {
            player.m_150109_().m_6836_(freeSlot, stack);
            return true;
        }
        return false;
    }

    private boolean isValidReturnSlot(Player player) {
        return returnSlot >= 0 && returnSlot < player.m_150109_().m_6643_();
    }

    @Override
    public void m_6123_(Player player) {
        if (m_150171_(player) || m_19749_() == null) {
            super.m_6123_(player);
        }
    }

    @Override
    protected float m_6882_() {
        return 1.49f;
    }

    @OnlyIn(Dist.CLIENT)
    public boolean isFoil() {
        return false;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public boolean m_6000_(double x, double y, double z) {
        return true;
    }

    protected @NotNull SoundEvent m_7239_() {
        return SoundEvents.f_12515_;
    }

    @Override
    public @NotNull Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
    @Override
    public void writeSpawnData(FriendlyByteBuf buffer) {
        buffer.m_130055_(tridentItem);
    }

    @Override
    public void readSpawnData(FriendlyByteBuf buffer) {
        setTridentStack(buffer.m_130267_());
    }

    public ItemStack getPickedResult(HitResult target) {
        return tridentItem.m_41777_();
    }

    @Generated
    public void setLoyaltyLevel(int loyaltyLevel) {
        this.loyaltyLevel = loyaltyLevel;
    }

    @Generated
    public void setReturnSlot(int returnSlot) {
        this.returnSlot = returnSlot;
    }
}
