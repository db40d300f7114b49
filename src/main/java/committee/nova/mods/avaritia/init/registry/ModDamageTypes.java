/*
 * The mod's damage types, whose data ships under data/avaritia/damage_type.
 */
package committee.nova.mods.avaritia.init.registry;

import committee.nova.mods.avaritia.Const;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public final class ModDamageTypes {
    public static final ResourceKey<DamageType> INFINITY = ResourceKey.m_135785_(Registries.f_268580_, Const.rl("infinity"));
    public static final ResourceKey<DamageType> GAPING_VOID = ResourceKey.m_135785_(Registries.f_268580_, Const.rl("gaping_void"));
    /**
     * The random pick below uses this list's order and size. A key added here becomes one more
     * equally likely choice.
     */
    private static final List<ResourceKey<DamageType>> TYPES = List.of(INFINITY, GAPING_VOID);

    private ModDamageTypes() {
    }

    /**
     * One of the mod's damage types, picked at random, credited to owner.
     */
    public static DamageSource causeRandomDamage(Level level, Entity owner) {
        // The index is drawn below TYPES.size(). With two keys, 0 gives INFINITY and 1 gives
        // GAPING_VOID.
        var type = TYPES.get(level.m_213780_().m_188503_(TYPES.size()));
        // The key is resolved through the level's registry access at each call, so the damage
        // type's data must be present in that level. owner is the entity the damage is credited
        // to.
        return new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(type), owner);
    }
}
