/*
 * Stand-in for the host (Minecraft): the vanilla particle kinds the mod emits.
 */
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleType f_123794_ = new ParticleType("block");
    public static final ParticleType f_123789_ = new ParticleType("portal");
    public static final ParticleType f_123771_ = new ParticleType("dragon_breath");
    public static final ParticleType f_123810_ = new ParticleType("reverse_portal");
    public static final ParticleType f_123797_ = new ParticleType("smoke");
}
