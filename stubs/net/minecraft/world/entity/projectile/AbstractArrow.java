/*
 * Stand-in for the host (Minecraft): an arrow-like projectile. In flight it moves along its motion,
 * which fades by 1% and falls by 0.05 per tick; on the way it hits the first living entity (not
 * itself or its owner) or else the first solid block, checked every 0.1 block of the path. A hit
 * block stops it in the ground. Without physics it moves freely. Touching a player while in the
 * ground or without physics, it may be picked up.
 */
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

/**
 * Moves an arrow through flight, ground and pickup; each tick takes one of these paths, and save
 * and load carry the ground flag and the pickup rule.
 */
public abstract class AbstractArrow extends Projectile {
    protected int f_36704_;
    public Pickup f_36705_ = Pickup.DISALLOWED;
    protected boolean inGround;
    private int life;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, level);
        m_6034_(shooter.m_20185_(), shooter.m_146892_().f_82480_ - 0.1, shooter.m_20189_());
        m_5602_(shooter);
        if (shooter instanceof Player) f_36705_ = Pickup.ALLOWED;
    }

    @Override protected void m_8097_() {}

    public boolean m_36797_() { return f_19794_; }
    public void m_36790_(boolean noPhysics) { f_19794_ = noPhysics; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_19794_) {
            inGround = false;
            m_6478_(MoverType.SELF, m_20184_());
            return;
        }
        if (inGround) {
            f_36704_++;
            // It stays stuck even if its block is gone, where the game's arrow starts falling
            // again.
            m_6901_();
            return;
        }
        var start = m_20182_();
        var end = start.m_82549_(m_20184_());
        BlockHitResult block = null;
        var steps = (int) Math.ceil(m_20184_().m_82553_() / 0.1);
        for (var i = 1; i <= steps && block == null; i++) {
            var point = start.m_82549_(m_20184_().m_82490_((double) i / steps));
            var pos = BlockPos.m_274561_(point.f_82479_, point.f_82480_, point.f_82481_);
            if (m_9236_().m_8055_(pos).hasCollision()) block = new BlockHitResult(point, pos);
        }
        if (block != null) end = block.m_82450_();
        var entity = m_6351_(start, end);
        if (entity != null) m_5790_(entity);
        else if (block != null) m_8060_(block);
        if (inGround || m_213877_()) return;
        m_146884_(end);
        m_20256_(m_20184_().m_82490_(0.99).m_82520_(0, -0.05, 0));
    }

    /** The first living entity met on the path from start to end. */
    protected EntityHitResult m_6351_(Vec3 start, Vec3 end) {
        var path = end.m_82546_(start);
        var steps = Math.max(1, (int) Math.ceil(path.m_82553_() / 0.1));
        var owner = m_19749_();
        var candidates = m_9236_().m_6443_(LivingEntity.class, new AABB(start.f_82479_, start.f_82480_, start.f_82481_, end.f_82479_, end.f_82480_, end.f_82481_).m_82400_(2),
                e -> e.m_6084_() && !e.m_5833_() && e != owner);
        for (var i = 0; i <= steps; i++) {
            var point = start.m_82549_(path.m_82490_((double) i / steps));
            for (var candidate : candidates) if (candidate.m_20191_().m_82400_(0.3).m_82390_(point)) return new EntityHitResult(candidate);
        }
        return null;
    }

    /**
     * A hit entity takes no damage in this stub, unlike the game's arrows.
     */
    protected void m_5790_(EntityHitResult result) {}

    protected void m_8060_(BlockHitResult result) {
        m_146884_(result.m_82450_());
        m_20256_(Vec3.f_82478_);
        inGround = true;
        // Pitch is fixed at 1 here; the game varies it at random.
        m_5496_(m_7239_(), 1.0f, 1.0f);
    }

    protected void m_7761_(LivingEntity target) {}

    protected void m_6901_() {
        if (++life >= 1200) m_146870_();
    }

    protected boolean m_142470_(Player player) {
        return switch (f_36705_) {
            case ALLOWED -> player.m_150109_().m_36054_(m_7941_());
            case CREATIVE_ONLY -> player.m_150110_().f_35937_;
            default -> false;
        };
    }

    @Override
    public void m_6123_(Player player) {
        if (!m_9236_().f_46443_ && (inGround || m_36797_()) && m_142470_(player)) {
            player.m_7938_(this, 1);
            m_146870_();
        }
    }

    protected abstract ItemStack m_7941_();
    protected abstract SoundEvent m_7239_();
    protected float m_6882_() { return 0.6f; }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("inGround", inGround);
        // The ground timer is not saved here, unlike the game, so it restarts after loading.
        tag.m_128405_("pickup", f_36705_.ordinal());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        inGround = tag.m_128471_("inGround");
        f_36705_ = Pickup.values()[tag.m_128451_("pickup")];
    }

    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }
}
