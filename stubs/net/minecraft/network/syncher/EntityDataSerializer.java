/*
 * Stand-in for the host (Minecraft): the kind of a synced value; values are copied as they are.
 */
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
