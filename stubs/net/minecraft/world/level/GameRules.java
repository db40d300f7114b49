/*
 * Stand-in for the host (Minecraft): the boolean game rules the mod and the host read. Every rule
 * starts true.
 */
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

public class GameRules {
    public static final Key<BooleanValue> f_46132_ = new Key<>("mobGriefing");
    public static final Key<BooleanValue> f_46134_ = new Key<>("doMobSpawning");
    private final Map<Key<BooleanValue>, BooleanValue> rules = new HashMap<>();

    public BooleanValue m_46170_(Key<BooleanValue> key) { return rules.computeIfAbsent(key, k -> new BooleanValue()); }
    public boolean m_46207_(Key<BooleanValue> key) { return m_46170_(key).m_46223_(); }

    public record Key<T>(String id) {}

    public static class BooleanValue {
        private boolean value = true;

        public boolean m_46223_() { return value; }
        public void m_46246_(boolean value, MinecraftServer server) { this.value = value; }
    }
}
