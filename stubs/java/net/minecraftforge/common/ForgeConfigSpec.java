// Stand-in for the host's (Forge's) class of this name: a config's keys, defaults, comments and checks, read from a TOML file through night-config.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.CommentedConfig;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> sectionComments;
    private CommentedConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> sectionComments) {
        this.values = values;
        this.sectionComments = sectionComments;
    }

    public void setConfig(CommentedConfig config) {
        this.config = config;
    }

    /** Sets every missing or refused value back to its default and writes the comments; true when a value changed. */
    public boolean correct(CommentedConfig target) {
        boolean changed = false;
        // Only the keys declared in the spec are checked and repaired here, and any other keys in
        // the file are left in place; Forge's own correct also removes unknown keys and counts
        // that as a change.
        for (ConfigValue<?> value : values) {
            if (!value.test(target.get(value.path))) {
                target.set(value.path, value.defaultValue);
                changed = true;
            }
            if (value.comment != null) {
                target.setComment(value.path, value.comment);
            }
        }
        sectionComments.forEach(target::setComment);
        return changed;
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
        private String pendingComment;

        public Builder comment(String... lines) {
            pendingComment = String.join("\n", lines);
            return this;
        }

        public Builder push(String name) {
            currentPath.add(name);
            if (pendingComment != null) {
                sectionComments.put(List.copyOf(currentPath), pendingComment);
                pendingComment = null;
            }
            return this;
        }

        public Builder pop() {
            // Popping with an empty path throws IndexOutOfBoundsException here, where Forge checks
            // the path length first and throws IllegalArgumentException.
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        private <V extends ConfigValue<?>> V add(V value, String name, String extraComment) {
            value.path = new ArrayList<>(currentPath);
            value.path.add(name);
            value.comment = pendingComment == null ? extraComment
                    : extraComment == null ? pendingComment : pendingComment + "\n" + extraComment;
            pendingComment = null;
            values.add(value);
            return value;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(defaultValue), name, null);
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            return add(new ConfigValue<>(defaultValue, raw -> defaultValue.getClass().isInstance(raw)), name, null);
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(defaultValue, min, max), name, "Range: " + min + " ~ " + max);
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(defaultValue, min, max), name, "Range: " + min + " ~ " + max);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String name, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(defaultValue,
                    raw -> raw instanceof List<?> list && list.stream().allMatch(elementValidator)), name, null);
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(List.copyOf(values), sectionComments);
            values.forEach(value -> value.spec = spec);
            return spec;
        }
    }

    public static class ConfigValue<T> {
        private final T defaultValue;
        private final Predicate<Object> check;
        List<String> path;
        String comment;
        private ForgeConfigSpec spec;

        ConfigValue(T defaultValue, Predicate<Object> check) {
            this.defaultValue = defaultValue;
            this.check = check;
        }

        boolean test(Object raw) {
            return raw != null && check.test(raw);
        }

        /**
         * The loaded config is read again on every call; Forge's ConfigValue instead caches the
         * value until the config is reloaded.
         */
        Object raw() {
            if (spec == null || spec.config == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            }
            return spec.config.get(path);
        }

        @SuppressWarnings("unchecked")
        public T get() {
            return (T) raw();
        }

        public void set(T value) {
            raw();
            spec.config.set(path, value);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean defaultValue) {
            super(defaultValue, raw -> raw instanceof Boolean);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(int defaultValue, int min, int max) {
            super(defaultValue, raw -> (raw instanceof Integer || raw instanceof Long)
                    && ((Number) raw).longValue() >= min && ((Number) raw).longValue() <= max);
        }

        @Override
        public Integer get() {
            return ((Number) raw()).intValue();
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(double defaultValue, double min, double max) {
            super(defaultValue, raw -> raw instanceof Number number
                    && number.doubleValue() >= min && number.doubleValue() <= max);
        }

        @Override
        public Double get() {
            return ((Number) raw()).doubleValue();
        }
    }
}
