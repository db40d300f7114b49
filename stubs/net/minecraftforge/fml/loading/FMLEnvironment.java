/*
 * Stand-in for the host (Forge): the side the game runs on. The stand-in host is a client that
 * also runs the server, as a single-player game does.
 */
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLEnvironment {
    public static final Dist dist = Dist.CLIENT;
}
