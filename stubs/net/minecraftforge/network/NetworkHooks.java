/*
 * Stand-in for the host (Forge): builds the spawn packet of an entity, carrying its extra spawn
 * data when it has some.
 */
package net.minecraftforge.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;

public final class NetworkHooks {
    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        var data = new FriendlyByteBuf();
        if (entity instanceof IEntityAdditionalSpawnData extra) extra.writeSpawnData(data);
        return new SpawnPacket(entity, data);
    }

    /** What a client needs to create its copy of the entity. */
    public record SpawnPacket(Entity entity, FriendlyByteBuf data) implements Packet<ClientGamePacketListener> {
    }
}
