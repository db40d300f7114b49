/*
 * Stand-in for the host (Forge): the client or the dedicated server.
 */
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER;

    public boolean isClient() { return this == CLIENT; }
}
