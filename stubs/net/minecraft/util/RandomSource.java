/*
 * Stand-in for the host (Minecraft): a random source backed by java.util.Random.
 */
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random;

    RandomSource(Random random) { this.random = random; }

    public static RandomSource m_216327_() { return new RandomSource(new Random()); }
    public double m_188500_() { return random.nextDouble(); }
    public float m_188501_() { return random.nextFloat(); }
    public int m_188503_(int bound) { return random.nextInt(bound); }
}
