// Stand-in for Forge's ForgeConfigSpec. NightConfig does the work: its ConfigSpec holds each
// value's default and rule, and CommentedFileConfig reads and writes the TOML file.
package net.minecraftforge.common;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.ConfigSpec;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;

public class ForgeConfigSpec {

    static {
        // Keeps the file in the order the values are defined.
        Config.setInsertionOrderPreserved(true);
    }

    private final ConfigSpec rules = new ConfigSpec();
    /** The defaults, with the comments of values and sections. */
    private final CommentedConfig defaults = CommentedConfig.inMemory();
    private CommentedConfig data = defaults;

    /**
     * Loads the file as the loader does: a value that is missing or breaks its rule is put back to
     * its default, and the file saved with the comments.
     */
    public void load(Path file) {
        file.getParent().toFile().mkdirs();
        CommentedFileConfig config = CommentedFileConfig.builder(file).sync().build();
        config.load();
        if (rules.correct(config) > 0) {
            config.putAllComments(defaults);
            config.save();
        }
        data = config;
    }

    /** An enum is written by its name. */
    private static Object written(Object value) {
        return value instanceof Enum<?> e ? e.name() : value;
    }

    public static class Builder {

        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> path = new ArrayList<>();
        private String comment;

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            spec.defaults.setComment(path, comment);
            comment = null;
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return define(new DoubleValue(), name, defaultValue,
                    o -> o instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max);
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return define(new BooleanValue(), name, defaultValue, o -> o instanceof Boolean);
        }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String name, V defaultValue) {
            return define(new EnumValue<>(), name, defaultValue, o -> Stream.of(defaultValue.getDeclaringClass()
                    .getEnumConstants()).anyMatch(c -> c.name().equals(o)));
        }

        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue,
                Predicate<Object> elementValidator) {
            return define(new ConfigValue<>(), name, defaultValue,
                    o -> o instanceof List<?> l && l.stream().allMatch(elementValidator));
        }

        private <C extends ConfigValue<?>> C define(C value, String name, Object defaultValue, Predicate<Object> rule) {
            value.spec = spec;
            value.path = new ArrayList<>(path);
            value.path.add(name);
            value.defaultValue = defaultValue;
            spec.rules.define(value.path, written(defaultValue), rule);
            spec.defaults.set(value.path, written(defaultValue));
            spec.defaults.setComment(value.path, comment);
            comment = null;
            return value;
        }

        public ForgeConfigSpec build() {
            return spec;
        }
    }

    /** A value of the loaded file, or its default before loading. */
    public static class ConfigValue<T> {

        ForgeConfigSpec spec;
        List<String> path;
        Object defaultValue;

        /** Numbers are read as doubles, and enums by their names. */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public T get() {
            Object value = spec.data.get(path);
            if (defaultValue instanceof Enum<?> e)
                return (T) Enum.valueOf((Class) e.getDeclaringClass(), (String) value);
            return (T) (value instanceof Number n ? n.doubleValue() : value);
        }

        public void set(T value) {
            spec.data.set(path, written(value));
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }

    public static class EnumValue<V extends Enum<V>> extends ConfigValue<V> {
    }
}
