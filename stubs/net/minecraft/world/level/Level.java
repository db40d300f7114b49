/*
 * Stand-in for the host (Minecraft): a level holding blocks by position and a list of entities,
 * answering the queries the mod makes. Setting a block loads its chunk. Sounds, particles and
 * explosions are recorded, not played.
 */
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Level {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    public final boolean f_46443_;
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    private final ResourceKey<Level> key;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Set<ChunkPos> loadedChunks = new LinkedHashSet<>();
    private final List<Entity> entities = new ArrayList<>();
    private final GameRules gameRules = new GameRules();
    private final WorldBorder border = new WorldBorder();
    private final RandomSource random = RandomSource.m_216327_();
    private final DamageSources damageSources = new DamageSources();

    protected Level(ResourceKey<Level> key, boolean clientSide) {
        this.key = key;
        this.f_46443_ = clientSide;
    }

    public abstract RegistryAccess m_9598_();
    public ResourceKey<Level> m_46472_() { return key; }
    public GameRules m_46469_() { return gameRules; }
    public WorldBorder m_6857_() { return border; }
    public RandomSource m_213780_() { return random; }
    public DamageSources m_269111_() { return damageSources; }

    /**
     * Fixed at -64 and 320 for every level here, whereas the host takes the height range from each
     * dimension's type.
     */
    public int m_141937_() { return -64; }
    public int m_151558_() { return 320; }
    public boolean m_151570_(BlockPos pos) { return pos.y() < m_141937_() || pos.y() >= m_151558_(); }
    public boolean m_46805_(BlockPos pos) { return m_7726_().m_5563_(pos.x() >> 4, pos.z() >> 4); }
    public ChunkSource m_7726_() { return (x, z) -> loadedChunks.contains(new ChunkPos(x, z)); }

    /** The stand-in keeps no block entities. */
    public net.minecraft.world.level.block.entity.BlockEntity m_7702_(BlockPos pos) { return null; }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    /** False outside the build height or when the block is already there. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // The flags are ignored here, whereas the host uses them to decide on neighbour updates
        // and client syncing.
        if (m_151570_(pos) || m_8055_(pos) == state) return false;
        // Setting a block is the only way a chunk becomes loaded here, so m_46805_ is false for
        // any chunk where no block was ever set.
        loadedChunks.add(new ChunkPos(pos.x() >> 4, pos.z() >> 4));
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        return true;
    }
    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }
    /**
     * This always leaves air, whereas the host puts back the fluid the removed state held.
     */
    public boolean m_7471_(BlockPos pos, boolean moving) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }
    public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) {
        var state = m_8055_(pos);
        if (state.m_60795_()) return false;
        if (drop && this instanceof net.minecraft.server.level.ServerLevel server)
            for (var stack : Block.m_49874_(state, server, pos, m_7702_(pos), breaker, net.minecraft.world.item.ItemStack.f_41583_)) Block.m_49840_(this, pos, stack);
        return m_7471_(pos, false);
    }
    /** True when no block stands above the position. */
    public boolean m_45527_(BlockPos pos) {
        // Any stored block above counts, including glass, water and fire, whereas the host goes by
        // sky light, which glass lets through.
        return blocks.keySet().stream().noneMatch(p -> p.x() == pos.x() && p.z() == pos.z() && p.y() > pos.y());
    }
    /** The boxes of colliding blocks that overlap the box. */
    public List<AABB> m_186434_(Entity entity, AABB box) {
        var hits = new ArrayList<AABB>();
        for (var pos : BlockPos.m_121940_(BlockPos.m_274561_(box.f_82288_, box.f_82289_, box.f_82290_), BlockPos.m_274561_(box.f_82291_, box.f_82292_, box.f_82293_)))
            if (m_8055_(pos).hasCollision() && new AABB(pos).m_82381_(box)) hits.add(new AABB(pos));
        return hits;
    }

    /** False when an entity with the same UUID is already here. */
    public boolean m_7967_(Entity entity) {
        if (entities.stream().anyMatch(e -> e.m_20148_().equals(entity.m_20148_()))) return false;
        entities.add(entity);
        return true;
    }
    public List<Entity> getAllEntities() { return List.copyOf(entities); }
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        var found = new ArrayList<T>();
        for (var entity : entities)
            if (type.isInstance(entity) && !entity.m_213877_() && entity.m_20191_().m_82381_(box) && filter.test(type.cast(entity))) found.add(type.cast(entity));
        return found;
    }
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }
    public Player m_46003_(UUID id) {
        return (Player) entities.stream().filter(e -> e instanceof Player && e.m_20148_().equals(id)).findFirst().orElse(null);
    }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(sound, new Vec3(x, y, z), volume, pitch));
    }
    public void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new Particle(type, new Vec3(x, y, z), 1));
    }
    /**
     * This only records the call, whereas the host would also break blocks and hurt and push
     * entities.
     */
    public Explosion m_254849_(Entity source, double x, double y, double z, float power, ExplosionInteraction interaction) {
        var explosion = new Explosion(source, new Vec3(x, y, z), power, interaction);
        explosions.add(explosion);
        return explosion;
    }

    /** Ticks every entity present at the start, then drops the removed ones. */
    protected void tickEntities() {
        for (var entity : List.copyOf(entities)) if (!entity.m_213877_()) entity.m_8119_();
        entities.removeIf(Entity::m_213877_);
    }

    public enum ExplosionInteraction { NONE, BLOCK }
    public record Sound(SoundEvent sound, Vec3 at, float volume, float pitch) {}
    public record Particle(ParticleOptions type, Vec3 at, int count) {}
    public record Explosion(Entity source, Vec3 at, float power, ExplosionInteraction interaction) {}
}
