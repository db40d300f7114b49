/*
 * Stand-in for the host (Minecraft): an entity type: its factory and size. The vanilla types that
 * the host and the mod create are registered here.
 */
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

/**
 * Makes entity types from a factory and a size; the vanilla constants are registered under their
 * ids as the class loads.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<ItemEntity> ITEM = vanilla("item", ItemEntity::new, 0.25f, 0.25f);
    public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = vanilla("experience_orb", (t, l) -> new ExperienceOrb(l, 0, 0, 0, 0), 0.5f, 0.5f);
    public static final EntityType<LightningBolt> f_20465_ = vanilla("lightning_bolt", LightningBolt::new, 0, 0);
    public static final EntityType<net.minecraft.world.entity.player.Player> PLAYER = vanilla("player", null, 0.6f, 1.8f);
    public static final EntityType<Zombie> ZOMBIE = vanilla("zombie", Zombie::new, 0.6f, 1.95f);
    public static final EntityType<Horse> HORSE = vanilla("horse", Horse::new, 1.4f, 1.6f);

    private final EntityFactory<T> factory;
    private final EntityDimensions dimensions;

    EntityType(EntityFactory<T> factory, EntityDimensions dimensions) {
        this.factory = factory;
        this.dimensions = dimensions;
    }

    private static <T extends Entity> EntityType<T> vanilla(String id, EntityFactory<T> factory, float width, float height) {
        return BuiltInRegistries.ENTITY_TYPE.register(new ResourceLocation(id), new EntityType<>(factory, new EntityDimensions(width, height)));
    }

    /** A new entity of this type in the level, or null for a type that only the game creates. */
    public T m_20615_(Level level) { return factory == null ? null : factory.create(this, level); }
    public EntityDimensions dimensions() { return dimensions; }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private EntityDimensions dimensions = new EntityDimensions(0.6f, 1.8f);

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        /**
         * The spawn category is dropped in this stub, unlike the game, whose types keep it.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        public Builder<T> m_20699_(float width, float height) { dimensions = new EntityDimensions(width, height); return this; }
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, dimensions); }
    }
}
