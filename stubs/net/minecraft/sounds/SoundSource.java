/*
 * Stand-in for the host (Minecraft): the volume channel of a sound.
 */
package net.minecraft.sounds;

public enum SoundSource { HOSTILE, PLAYERS, NEUTRAL }
