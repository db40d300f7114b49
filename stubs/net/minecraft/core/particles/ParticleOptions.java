/*
 * Stand-in for the host (Minecraft): what a particle call asks for.
 */
package net.minecraft.core.particles;

public interface ParticleOptions {
}
