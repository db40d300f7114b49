/*
 * The mod's entity types.
 */
package committee.nova.mods.avaritia.init.registry;

import committee.nova.mods.avaritia.Const;
import committee.nova.mods.avaritia.common.entity.BlackHoleDebris;
import committee.nova.mods.avaritia.common.entity.GapingVoidEntity;
import committee.nova.mods.avaritia.common.entity.ImmortalItemEntity;
import committee.nova.mods.avaritia.common.entity.InfinityThrownTrident;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEntities {
    /**
     * Entries only come into being once this register is attached to the mod event bus, which the
     * mod's start does. Until then the registry objects below hold no value.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, Const.MOD_ID);
    /**
     * Each entry pairs a (type, level) constructor with a box width and height; the void's box is
     * 1 by 1. The last builder call repeats the registry path as the type's id.
     */
    public static final RegistryObject<EntityType<GapingVoidEntity>> GAPING_VOID = ENTITIES.register("gaping_void",
            () -> EntityType.Builder.<GapingVoidEntity>m_20704_(GapingVoidEntity::new, MobCategory.MISC).m_20699_(1.0f, 1.0f).m_20712_("gaping_void"));
    /**
     * Debris gets a box of width and height 0.
     */
    public static final RegistryObject<EntityType<BlackHoleDebris>> BLACK_HOLE_DEBRIS = ENTITIES.register("black_hole_debris",
            () -> EntityType.Builder.<BlackHoleDebris>m_20704_(BlackHoleDebris::new, MobCategory.MISC).m_20699_(0.0f, 0.0f).m_20712_("black_hole_debris"));
    /**
     * The thrown trident's box is 0.5 by 0.5.
     */
    public static final RegistryObject<EntityType<InfinityThrownTrident>> INFINITY_THROWN_TRIDENT = ENTITIES.register("infinity_thrown_trident",
            () -> EntityType.Builder.<InfinityThrownTrident>m_20704_(InfinityThrownTrident::new, MobCategory.MISC).m_20699_(0.5f, 0.5f).m_20712_("infinity_thrown_trident"));
    /**
     * The immortal drop's box is 0.25 by 0.25.
     */
    public static final RegistryObject<EntityType<ImmortalItemEntity>> IMMORTAL = ENTITIES.register("immortal",
            () -> EntityType.Builder.<ImmortalItemEntity>m_20704_(ImmortalItemEntity::new, MobCategory.MISC).m_20699_(0.25f, 0.25f).m_20712_("immortal"));

    private ModEntities() {
    }
}
