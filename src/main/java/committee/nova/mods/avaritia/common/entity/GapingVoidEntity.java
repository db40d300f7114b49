/*
 * Runs a gaping void: on the server each tick hands the entity to BlackHoleSuction, and on the
 * client feeds the synced age, evaporation tick and activity into BlackHoleAnimation and
 * BlackHoleEffects. The package-private accessors let those collaborators advance age, set
 * evaporation and activity, record absorbed matter and ask whether a block may be pulled loose.
 * Block removal and final damage are credited to the owner found by stored UUID, or to a fake
 * player when no owner is found. finishExplosion ends the entity's life with a blast, heavy damage
 * to nearby living entities, and removal.
 */
package committee.nova.mods.avaritia.common.entity;

import committee.nova.mods.avaritia.Const;
import committee.nova.mods.avaritia.init.registry.ModDamageTypes;
import committee.nova.mods.avaritia.init.registry.ModEntities;
import committee.nova.mods.avaritia.init.registry.ModSounds;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;

public class GapingVoidEntity extends Entity {
    /**
     * AGE, ACTIVITY and EVAPORATION are synced data, so values set on the server reach the client
     * branch of the tick that drives the animation.
     */
    private static final EntityDataAccessor<Integer> AGE = SynchedEntityData.m_135353_(GapingVoidEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ACTIVITY = SynchedEntityData.m_135353_(GapingVoidEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> EVAPORATION = SynchedEntityData.m_135353_(GapingVoidEntity.class, EntityDataSerializers.f_135028_);
    private final BlackHoleSuction suction = new BlackHoleSuction();
    private final BlackHoleAnimation animation = new BlackHoleAnimation();
    /**
     * Kept only on the server side of this class: it is never synced, only saved and loaded with
     * the entity.
     */
    private int absorbedMatter;
    /**
     * Null when no user was set or none was saved; turned into a player on each use by owner().
     */
    private UUID ownerId;

    public GapingVoidEntity(EntityType<?> type, Level level) {
        super(type, level);
        f_19794_ = true;
    }

    public GapingVoidEntity(Level level) {
        this(ModEntities.GAPING_VOID.get(), level);
    }

    public GapingVoidEntity(Level level, LivingEntity shooter) {
        this(level);
        setUser(shooter);
    }

    public void setUser(LivingEntity user) {
        ownerId = user.m_20148_();
    }

    /**
     * Looks the player up by UUID in the given level each time, so an owner who is absent there
     * yields null and callers fall back.
     */
    private Player owner(ServerLevel level) {
        return ownerId == null ? null : level.m_46003_(ownerId);
    }

    @Override
    protected void m_8097_() {
        f_19804_.m_135372_(AGE, 0);
        f_19804_.m_135372_(ACTIVITY, 0);
        // -1 is also the value load uses when no evaporation tick was stored.
        f_19804_.m_135372_(EVAPORATION, BlackHoleLifecycle.ACTIVE);
    }

    @Override
    protected void m_7378_(@NotNull CompoundTag compound) {
        // Negative saved values are clamped to 0, so a corrupt age cannot start the animation or
        // lifecycle below zero.
        var age = Math.max(0, compound.m_128451_("age"));
        f_19804_.m_135381_(AGE, age);
        absorbedMatter = Math.max(0, compound.m_128451_("absorbed_matter"));
        // A missing tag becomes -1; BlackHoleLifecycle.savedEvaporation then combines age, the
        // evaporating flag and this tick into the restored value.
        var storedTick = compound.m_128441_("evaporation_tick") ? compound.m_128451_("evaporation_tick") : -1;
        setEvaporationTick(BlackHoleLifecycle.savedEvaporation(age, compound.m_128471_("evaporating"), storedTick));
        // An empty string, which is what an absent key reads as, restores a null owner, matching
        // save skipping the key when ownerId is null.
        var savedOwner = compound.m_128461_("black_hole_owner");
        ownerId = savedOwner.isEmpty() ? null : UUID.fromString(savedOwner);
    }

    @Override
    protected void m_7380_(@NotNull CompoundTag compound) {
        compound.m_128405_("age", getAge());
        compound.m_128405_("absorbed_matter", absorbedMatter);
        compound.m_128405_("evaporation_tick", evaporationTick());
        if (ownerId != null) compound.m_128359_("black_hole_owner", ownerId.toString());
    }

    @Override
    public @NotNull Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_() instanceof ServerLevel server) {
            // Plays only while age is still 0, so the spawn sound fires once before the age first
            // advances.
            if (getAge() == 0) server.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), ModSounds.GAPING_VOID, SoundSource.HOSTILE, 8.0f, 1.0f);
            suction.tickGameplay(server, this);
        } else {
            // Client side only reads synced values; all gameplay changes happen in the server
            // branch.
            animation.tick(getAge(), evaporationTick(), activity());
            BlackHoleEffects.tickClient(this, animation);
        }
    }

    public int getAge() {
        return f_19804_.m_135370_(AGE);
    }

    void advanceAge() {
        f_19804_.m_135381_(AGE, getAge() + 1);
    }

    int evaporationTick() {
        return f_19804_.m_135370_(EVAPORATION);
    }

    void setEvaporationTick(int tick) {
        f_19804_.m_135381_(EVAPORATION, tick);
    }

    public float renderAge(float partialTick) {
        return animation.age(getAge(), partialTick);
    }

    public float evaporationProgress(float partialTick) {
        return animation.evaporation(evaporationTick(), partialTick);
    }

    int activity() {
        return f_19804_.m_135370_(ACTIVITY);
    }

    void setActivity(int activity) {
        f_19804_.m_135381_(ACTIVITY, activity);
    }

    int absorbedMatter() {
        return absorbedMatter;
    }

    void recordAbsorption(int amount) {
        absorbedMatter += amount;
    }

    /**
     * Pull target sits 1.55 above the entity's position, e.g. an entity at y 64 pulls toward y
     * 65.55.
     */
    public Vec3 suctionCenter() {
        return m_20182_().m_82520_(0.0, BlackHoleLifecycle.CENTER_HEIGHT, 0.0);
    }

    /**
     * Only server players get a motion packet sent on their own connection; any other entity is
     * left alone.
     */
    static void syncPlayerMotion(Entity target) {
        if (target instanceof ServerPlayer player) player.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(player));
    }

    boolean blockSuctionAllowed(ServerLevel level) {
        return level.m_46469_().m_46207_(GameRules.f_46132_);
    }

    /**
     * Detaching needs two checks: the level must allow the attributed player to act at pos, and no
     * Forge BreakEvent listener may cancel the break. The fake player stands in when the owner is
     * not found, so protection handlers always see a player.
     */
    boolean mayDetach(ServerLevel level, BlockPos pos, BlockState state) {
        Player attributedPlayer = owner(level);
        if (attributedPlayer == null) attributedPlayer = FakePlayerFactory.get(level, Const.AVARITIA_FAKE_PLAYER);
        if (!level.m_7966_(attributedPlayer, pos)) return false;
        var event = new BlockEvent.BreakEvent(level, pos, state, attributedPlayer);
        MinecraftForge.EVENT_BUS.post(event);
        return !event.isCanceled();
    }

    boolean isInWorldBorder(ServerLevel level, BlockPos pos) {
        return level.m_6857_().m_61937_(pos);
    }

    BlackHoleDebris createDebris(ServerLevel level) {
        return new BlackHoleDebris(ModEntities.BLACK_HOLE_DEBRIS.get(), level);
    }
    void consumeLiving(LivingEntity living) {
        var level = (ServerLevel) m_9236_();
        // Swallowed entities take the generic damage source and the non-explosion path, so dragon
        // health is not zeroed here.
        damageLiving(level, living, m_269291_().m_269341_(), false);
    }

    /**
     * Ender dragons are hurt through their own part handler with 1000 damage; on the explosion
     * path their health is also set to 0. Withers get m_31510_(0) only on the explosion path,
     * before the 1000 damage every non-dragon takes.
     */
    private void damageLiving(ServerLevel level, LivingEntity living, DamageSource source, boolean explosion) {
        if (living instanceof EnderDragon dragon) {
            dragon.m_31120_(dragon.f_31080_, source, 1000.0f);
            if (explosion) dragon.m_21153_(0.0f);
        } else {
            if (living instanceof WitherBoss wither && explosion) wither.m_31510_(0);
            living.m_6469_(source, 1000.0f);
        }
    }

    void finishExplosion(ServerLevel level) {
        // Strength 6; blocks are affected only when the same game rule that gates block suction is
        // on.
        level.m_254849_(this, m_20185_(), m_20186_(), m_20189_(), 6.0f, blockSuctionAllowed(level)
                ? Level.ExplosionInteraction.BLOCK
                : Level.ExplosionInteraction.NONE);
        var owner = owner(level);
        // Damage is credited to the owner when found, otherwise the generic source is used.
        var source = owner != null ? ModDamageTypes.causeRandomDamage(level, owner) : m_269291_().m_269341_();
        // Box extends 8 blocks each way, a 16-block cube centred on the entity, filtered by
        // BlackHoleSuction.canAffectLiving.
        var blast = AABB.m_165882_(m_20182_(), 16.0, 16.0, 16.0);
        for (var living : level.m_6443_(LivingEntity.class, blast, BlackHoleSuction::canAffectLiving)) {
            damageLiving(level, living, source, true);
        }
        // Removal comes last, so the explosion and damage above run while the entity still exists.
        m_146870_();
    }

    /**
     * Returns false for every source, so the void cannot be damaged.
     */
    @Override
    public boolean m_6469_(@NotNull DamageSource source, float amount) {
        return false;
    }
}
