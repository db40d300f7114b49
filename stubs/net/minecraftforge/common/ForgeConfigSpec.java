/*
 * Stand-in for the host (Forge): a config spec: named values in groups, with defaults and ranges.
 * getValues gives the groups and settings; a value reads from the file the host loaded into the
 * spec, and falls back to its default when the file lacks it or holds one out of range.
 */
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.*;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private final Config values;
    private UnmodifiableConfig loaded;

    private ForgeConfigSpec(Config values) { this.values = values; }

    public UnmodifiableConfig getValues() { return values; }
    public void setConfig(CommentedConfig config) { loaded = config; }

    public static class Builder {
        private final Config values = Config.inMemory();
        private final List<String> group = new ArrayList<>();
        private final List<IntValue> ints = new ArrayList<>();

        public Builder push(String name) { group.add(name); return this; }
        public Builder pop() { group.remove(group.size() - 1); return this; }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            var path = new ArrayList<>(group);
            path.add(name);
            var value = new IntValue(path, defaultValue, min, max);
            values.set(path, value);
            ints.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            var spec = new ForgeConfigSpec(values);
            ints.forEach(value -> value.spec = spec);
            return spec;
        }
    }

    public static class IntValue implements Supplier<Integer> {
        private final List<String> path;
        private final int defaultValue, min, max;
        private ForgeConfigSpec spec;

        IntValue(List<String> path, int defaultValue, int min, int max) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
        }

        @Override
        public Integer get() {
            if (spec == null || spec.loaded == null) throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            return spec.loaded.get(path) instanceof Number n && n.intValue() >= min && n.intValue() <= max ? n.intValue() : defaultValue;
        }
    }
}
