/*
 * Stand-in for the host (Minecraft): an NBT compound, a map of named values. Type ids as the game
 * numbers them: 1 byte (booleans), 3 int, 4 long, 5 float, 6 double, 8 string, 10 compound; 99
 * matches any number. A getter of a missing or mistyped key gives 0, false or "".
 */
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    /**
     * Keys keep insertion order here; the game's compound is backed by a HashMap, so its key order
     * is not fixed.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    static int typeOf(Object value) {
        return value instanceof Byte ? 1 : value instanceof Integer ? 3 : value instanceof Long ? 4 : value instanceof Float ? 5
                : value instanceof Double ? 6 : value instanceof String ? 8 : 10;
    }

    public boolean m_128441_(String key) { return values.containsKey(key); }
    public boolean m_128425_(String key, int type) {
        var value = values.get(key);
        return value != null && (typeOf(value) == type || type == 99 && value instanceof Number);
    }
    public Set<String> m_128431_() { return values.keySet(); }

    public void m_128379_(String key, boolean v) { values.put(key, (byte) (v ? 1 : 0)); }
    public void m_128405_(String key, int v) { values.put(key, v); }
    public void m_128350_(String key, float v) { values.put(key, v); }
    public void m_128347_(String key, double v) { values.put(key, v); }
    public void m_128359_(String key, String v) { values.put(key, v); }
    public void m_128365_(String key, CompoundTag v) { values.put(key, v); }

    private Number number(String key) { return values.get(key) instanceof Number n ? n : 0; }
    public boolean m_128471_(String key) { return number(key).byteValue() != 0; }
    public int m_128451_(String key) { return number(key).intValue(); }
    public float m_128457_(String key) { return number(key).floatValue(); }
    public double m_128459_(String key) { return number(key).doubleValue(); }
    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }

    public CompoundTag m_6426_() {
        var copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof CompoundTag t ? t.m_6426_() : v));
        return copy;
    }
    @Override public boolean equals(Object o) { return o instanceof CompoundTag t && t.values.equals(values); }
    @Override public int hashCode() { return values.hashCode(); }
}
