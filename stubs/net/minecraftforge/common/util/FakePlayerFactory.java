/*
 * Stand-in for the host (Forge): one fake player per level and profile, made on first use. It is
 * not added to the level.
 */
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;
import java.util.*;
import net.minecraft.server.level.ServerLevel;

public final class FakePlayerFactory {
    private static final Map<List<Object>, FakePlayer> PLAYERS = new HashMap<>();

    public static synchronized FakePlayer get(ServerLevel level, GameProfile profile) {
        return PLAYERS.computeIfAbsent(List.of(level, profile), key -> new FakePlayer(level, profile));
    }
}
