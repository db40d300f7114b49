/*
 * Stand-in for the host (Minecraft): a damage source: its type, the entity that dealt it directly
 * and the entity it is credited to.
 */
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Holder<DamageType> type;
    private final Entity direct, causing;

    public DamageSource(Holder<DamageType> type, Entity direct, Entity causing) {
        this.type = type; this.direct = direct; this.causing = causing;
    }
    public DamageSource(Holder<DamageType> type, Entity entity) { this(type, entity, entity); }

    public DamageType type() { return type.m_203334_(); }
    public Entity m_7640_() { return direct; }
    public Entity m_7639_() { return causing; }
}
