/*
 * Stand-in for the host (Minecraft): a server with its levels, registries and saved data. savedNbt
 * is the world's saved data as read from disk, by name.
 */
package net.minecraft.server;

import java.util.*;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class MinecraftServer {
    public final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    public final Map<String, CompoundTag> savedNbt = new HashMap<>();
    private final RegistryAccess registryAccess;
    private final DimensionDataStorage dataStorage = new DimensionDataStorage(savedNbt);

    public MinecraftServer(RegistryAccess registryAccess) { this.registryAccess = registryAccess; }

    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); }
    public RegistryAccess registryAccess() { return registryAccess; }
    public DimensionDataStorage dataStorage() { return dataStorage; }
}
