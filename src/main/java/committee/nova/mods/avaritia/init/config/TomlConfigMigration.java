/*
 * Rewrites an existing TOML config file in place. Settings stored under the old path for a given
 * format move to their canonical group/setting path, and paths listed as retired are dropped.
 * migrate parses the file and hands the tree to moveValues. Only when that reports a change does
 * it back up the original and rewrite it through ConfigFileMigration. A missing or unparsable file
 * is left alone, and I/O failures surface as UncheckedIOException. The values argument supplies
 * only group and setting names; its own values are never copied.
 */
package committee.nova.mods.avaritia.init.config;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.core.io.ParsingException;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

final class TomlConfigMigration {
    private TomlConfigMigration() {
    }

    /**
     * The backup happens before the rewrite, and neither happens when moveValues returns false. An
     * already-migrated file therefore keeps its bytes and gets no new backup.
     */
    static void migrate(Path file, UnmodifiableConfig values, ConfigFileMigration.Format format) {
        if (Files.notExists(file)) return;
        try {
            CommentedConfig config;
            try (var reader = Files.newBufferedReader(file)) {
                config = TomlFormat.instance().createParser().parse(reader);
            } catch (ParsingException ignored) {
                // A file that is not valid TOML is skipped silently rather than failing migration.
                return;
            }
            if (!moveValues(config, values, format)) return;
            ConfigFileMigration.backup(file);
            ConfigFileMigration.write(file, writer -> TomlFormat.instance().createWriter().write(config, writer));
        } catch (IOException exception) {
            throw new UncheckedIOException("Cannot migrate Avaritia configuration " + file, exception);
        }
    }

    /**
     * Each top-level entry of values that is itself a table gives the group, and each of its keys
     * a setting. For group general and setting x, an old path that differs from [general, x] and
     * exists has its raw value copied to [general, x]. If [general, x] already holds a value, that
     * value wins. The old path is removed either way.
     */
    static boolean moveValues(CommentedConfig config, UnmodifiableConfig values, ConfigFileMigration.Format format) {
        var changed = false;
        for (var entry : values.valueMap().entrySet()) {
            var group = entry.getKey();
            if (!(entry.getValue() instanceof UnmodifiableConfig category)) continue;
            for (var setting : category.valueMap().keySet()) {
                var canonical = List.of(group, setting);
                var old = ConfigFileMigration.oldTomlPath(format, group, setting);
                // Equal paths mean this format never renamed the setting, so there is nothing to
                // move.
                if (canonical.equals(old) || !config.contains(old)) continue;
                if (!config.contains(canonical)) config.set(canonical, config.getRaw(old));
                config.remove(old);
                changed = true;
            }
        }
        // A retired path counts as a change only when remove found a value. A clean file therefore
        // returns false and is not rewritten.
        for (var retired : retiredPaths(format)) changed |= config.remove(retired) != null;
        return changed;
    }

    // Settings that no longer exist and are dropped from old files.
    private static List<List<String>> retiredPaths(ConfigFileMigration.Format format) {
        return switch (format) {
            case FORGE -> List.of(ConfigFileMigration.oldTomlPath(format, "general", "endless_item_entity_speed"),
                    ConfigFileMigration.oldTomlPath(format, "general", "endless_item_entity_range"));
            case NEOFORGE -> List.of(List.of("channel", "channel_fast_update_rate"),
                    List.of("channel", "channel_full_update_rate"),
                    List.of("misc", "use_advance_tooltips"),
                    List.of("misc", "endless_item_entity_speed"),
                    List.of("misc", "endless_item_entity_range"));
            case NEOFORGE_1_21_1 -> List.of(List.of("blocks", "Is Infinity Light"),
                    List.of("tools", "Is Sword Damage Animal"));
        };
    }
}
