/*
 * Stand-in for the host (Minecraft): a packet for a kind of listener.
 */
package net.minecraft.network.protocol;

public interface Packet<T> {
}
