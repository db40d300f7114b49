/*
 * Stand-in for the host (Minecraft): an entity shot by an owner, who is kept by UUID and found
 * again in a server level after loading.
 */
package net.minecraft.world.entity.projectile;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private UUID ownerId;
    private Entity cachedOwner;

    protected Projectile(EntityType<?> type, Level level) { super(type, level); }

    public void m_5602_(Entity owner) {
        cachedOwner = owner;
        ownerId = owner == null ? null : owner.m_20148_();
    }

    public Entity m_19749_() {
        if (cachedOwner != null && !cachedOwner.m_213877_()) return cachedOwner;
        if (ownerId != null && m_9236_() instanceof ServerLevel level) cachedOwner = level.m_8791_(ownerId);
        return cachedOwner;
    }

    public boolean m_150171_(Entity entity) { return ownerId != null && ownerId.equals(entity.m_20148_()); }

    /** Shoots along the shooter's view: rotation x 0 and y 0 point along +z; x -90 points up. */
    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float speed, float inaccuracy) {
        var x = -Math.sin(Math.toRadians(yRot)) * Math.cos(Math.toRadians(xRot));
        var y = -Math.sin(Math.toRadians(xRot + roll));
        var z = Math.cos(Math.toRadians(yRot)) * Math.cos(Math.toRadians(xRot));
        m_6686_(x, y, z, speed, inaccuracy);
    }

    /** The stand-in shoots with no spread. */
    public void m_6686_(double x, double y, double z, float speed, float inaccuracy) {
        m_20256_(new Vec3(x, y, z).m_82541_().m_82490_(speed));
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        if (ownerId != null) tag.m_128359_("Owner", ownerId.toString());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        ownerId = tag.m_128441_("Owner") ? UUID.fromString(tag.m_128461_("Owner")) : null;
        cachedOwner = null;
    }
}
