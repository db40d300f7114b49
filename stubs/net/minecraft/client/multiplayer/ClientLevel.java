/*
 * Stand-in for the host (Minecraft): a client's copy of a server level. Each tick it creates a copy
 * of each new server entity from its spawn packet, copies positions and synced data across, drops
 * the copies of removed entities, and then ticks its copies. Blocks are not copied.
 */
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.network.NetworkHooks;

public class ClientLevel extends Level {
    private final ServerLevel source;
    private final Map<Entity, Entity> copies = new HashMap<>();

    public ClientLevel(ServerLevel source) {
        super(source.m_46472_(), true);
        this.source = source;
    }

    @Override public RegistryAccess m_9598_() { return source.m_9598_(); }
    /** The copy of a server entity, or null before it reached this level. */
    public Entity copyOf(Entity serverEntity) { return copies.get(serverEntity); }

    public void tick() {
        for (var entity : source.getAllEntities()) {
            var copy = copies.get(entity);
            if (copy == null && !entity.m_213877_() && entity.m_5654_() instanceof NetworkHooks.SpawnPacket packet) {
                copy = entity.m_6095_().m_20615_(this);
                if (copy == null) continue;
                copy.m_20084_(entity.m_20148_());
                if (copy instanceof IEntityAdditionalSpawnData extra) extra.readSpawnData(packet.data());
                copies.put(entity, copy);
                m_7967_(copy);
            }
            if (copy == null) continue;
            copy.m_146884_(entity.m_20182_());
            copy.m_20088_().copyFrom(entity.m_20088_());
        }
        copies.forEach((server, copy) -> { if (server.m_213877_()) copy.m_146870_(); });
        copies.keySet().removeIf(Entity::m_213877_);
        tickEntities();
    }
}
