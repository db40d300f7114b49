/*
 * Stand-in for the host (Minecraft): the maths helpers the mod calls.
 */
package net.minecraft.util;

public final class Mth {
    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static float m_14179_(float delta, float from, float to) { return from + delta * (to - from); }
    public static int m_14107_(double v) { return (int) Math.floor(v); }
}
