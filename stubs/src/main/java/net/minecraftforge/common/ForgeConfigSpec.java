// Stand-in for Forge's ForgeConfigSpec: int values in named sections, read from a TOML file by night-config.
package net.minecraftforge.common;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ForgeConfigSpec {
    private final List<IntValue> values;

    private ForgeConfigSpec(List<IntValue> values) {
        this.values = values;
    }

    /** Reads the file, writing defaults with comments for missing, wrong-typed or out-of-range values. */
    public void load(Path file) throws IOException {
        // Forge has no load(Path); its specs get their file through the mod config system.
        if (file.getParent() != null) Files.createDirectories(file.getParent());
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().build()) {
            config.load();
            boolean changed = false;
            for (IntValue v : values) {
                Object raw = config.get(v.path);
                if (raw instanceof Integer i && i >= v.min && i <= v.max) {
                    v.value = i;
                } else {
                    v.value = v.defaultValue;
                    config.set(v.path, v.defaultValue);
                    changed = true;
                }
                config.setComment(v.path, v.comment);
            }
            if (changed) config.save();
        }
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<IntValue> values = new ArrayList<>();
        private String comment;

        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        /**
         * This defines int values only; Forge's builder also has define, defineEnum, defineList
         * and more.
         */
        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            List<String> path = new ArrayList<>(section);
            path.add(name);
            String text = (comment == null ? "" : " " + comment + "\n") + " Range: " + min + " ~ " + max;
            comment = null;
            IntValue v = new IntValue(path, text, defaultValue, min, max);
            values.add(v);
            return v;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(List.copyOf(values));
        }
    }

    public static class IntValue {
        private final List<String> path;
        private final String comment;
        private final int defaultValue, min, max;
        private volatile int value;

        IntValue(List<String> path, String comment, int defaultValue, int min, int max) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
            this.value = defaultValue;
        }

        /**
         * This gives the default until load runs, whereas Forge throws if the config is not yet
         * loaded.
         */
        public Integer get() {
            return value;
        }
    }
}
