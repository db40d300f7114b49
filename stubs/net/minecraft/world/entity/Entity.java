/*
 * Stand-in for the host (Minecraft): an entity with a level, UUID, position, motion, rotation,
 * synced data, a bounding box from its type's size, and removal. Moving ignores collisions.
 */
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

public abstract class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final EntityType<?> type;
    private final Level level;
    private final int id = NEXT_ID.incrementAndGet();
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    /** noPhysics: moves through blocks. */
    public boolean f_19794_;
    /** The y position at the start of the tick. */
    public double f_19791_;
    public int f_19797_;
    private UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.f_82478_, motion = Vec3.f_82478_;
    private float xRot, yRot;
    private boolean removed;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        // The game's constructor first defines base synced values such as shared flags; here
        // f_19804_ holds only m_8097_'s.
        m_8097_();
    }

    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);

    public void m_8119_() {
        f_19791_ = position.f_82480_;
        f_19797_++;
    }

    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public Level m_20193_() { return level; }
    public int m_19879_() { return id; }
    public UUID m_20148_() { return uuid; }
    public void m_20084_(UUID uuid) { this.uuid = uuid; }
    public SynchedEntityData m_20088_() { return f_19804_; }
    public DamageSources m_269291_() { return level.m_269111_(); }

    public Vec3 m_20182_() { return position; }
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public BlockPos m_20183_() { return BlockPos.m_274561_(m_20185_(), m_20186_(), m_20189_()); }
    public void m_146884_(Vec3 pos) { position = pos; }
    public void m_6034_(double x, double y, double z) { m_146884_(new Vec3(x, y, z)); }
    public void m_20343_(double x, double y, double z) { m_6034_(x, y, z); }
    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }
    public float m_146909_() { return xRot; }
    public float m_146908_() { return yRot; }

    public Vec3 m_20184_() { return motion; }
    public void m_20256_(Vec3 motion) { this.motion = motion; }
    public void m_5997_(double x, double y, double z) { motion = motion.m_82520_(x, y, z); }
    public void m_6478_(MoverType type, Vec3 by) { position = position.m_82549_(by); }

    public EntityDimensions m_6972_(Pose pose) { return type.dimensions(); }
    public AABB m_20191_() { return m_6972_(Pose.STANDING).m_20384_(m_20185_(), m_20186_(), m_20189_()); }
    public Vec3 m_146892_() { return position.m_82520_(0, m_6972_(Pose.STANDING).height() * 0.85, 0); }
    public double m_20280_(Entity other) { return position.m_82557_(other.position); }
    public double m_20275_(double x, double y, double z) { return position.m_82557_(new Vec3(x, y, z)); }
    /** Drawn while the camera is within 64 times the box size. */
    public boolean m_6000_(double x, double y, double z) {
        var reach = m_20191_().m_82309_() * 64;
        return m_20275_(x, y, z) < reach * reach;
    }

    /**
     * Only a flag is set; the game also records a removal reason and tells the level.
     */
    public void m_146870_() { removed = true; }
    public boolean m_213877_() { return removed; }
    public boolean m_6084_() { return !removed; }
    public boolean m_5833_() { return false; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    /** The stand-in has no riding. */
    public boolean m_20159_() { return false; }
    /** Kept for the game's interpolation reset; the stand-in has no interpolation. */
    public void m_142036_() {}
    public void m_6123_(net.minecraft.world.entity.player.Player player) {}

    /**
     * Always spawns; the game returns null for an empty stack or on the client and sets a pickup
     * delay.
     */
    public ItemEntity m_5552_(ItemStack stack, float yOffset) {
        var item = new ItemEntity(level, m_20185_(), m_20186_() + yOffset, m_20189_(), stack);
        level.m_7967_(item);
        return item;
    }
    /**
     * Always NEUTRAL and never muted; the game uses the entity's own sound source and skips silent
     * entities.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, SoundSource.NEUTRAL, volume, pitch);
    }

    public Packet<ClientGamePacketListener> m_5654_() { return NetworkHooks.getEntitySpawningPacket(this); }

    /**
     * The game saves the UUID as an int array and position as a list, among other keys.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.m_128359_("UUID", uuid.toString());
        tag.m_128347_("X", m_20185_());
        tag.m_128347_("Y", m_20186_());
        tag.m_128347_("Z", m_20189_());
        m_7380_(tag);
        return tag;
    }
    public void load(CompoundTag tag) {
        uuid = UUID.fromString(tag.m_128461_("UUID"));
        m_6034_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"));
        m_7378_(tag);
    }
}
