/*
 * Stand-in for the host (Minecraft): a reference to a registered value.
 */
package net.minecraft.core;

public interface Holder<T> {
    T m_203334_();

    static <T> Holder<T> m_205709_(T value) { return new Reference<>(value); }

    record Reference<T>(T value) implements Holder<T> {
        public T m_203334_() { return value; }
    }
}
