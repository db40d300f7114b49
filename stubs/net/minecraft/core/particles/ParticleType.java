/*
 * Stand-in for the host (Minecraft): a particle kind, known by its name.
 */
package net.minecraft.core.particles;

public record ParticleType(String name) implements ParticleOptions {
}
