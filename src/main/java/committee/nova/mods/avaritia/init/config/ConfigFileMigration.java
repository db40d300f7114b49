/*
 * The config layouts that older builds wrote, and the file steps of a migration: a backup beside
 * the file and a rewrite in place.
 */
package committee.nova.mods.avaritia.init.config;

import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

final class ConfigFileMigration {
    private ConfigFileMigration() {
    }

    /**
     * Where the current setting [group, setting] stood in each layout. Forge files kept every
     * setting in one general table, NeoForge files match the current layout, and 1.21.1 files
     * spelled the key in title-case words. [misc, endest_pearl_block_radius] was
     * [general, endest_pearl_block_radius] and [misc, Endest Pearl Block Radius].
     */
    static List<String> oldTomlPath(Format format, String group, String setting) {
        return switch (format) {
            case FORGE -> List.of("general", setting);
            case NEOFORGE -> List.of(group, setting);
            case NEOFORGE_1_21_1 -> List.of(group, Arrays.stream(setting.split("_"))
                    .map(word -> word.isEmpty() ? word : Character.toUpperCase(word.charAt(0)) + word.substring(1))
                    .collect(Collectors.joining(" ")));
        };
    }

    /**
     * Keeps the file's current bytes in <file>.bak, replacing an older backup.
     */
    static void backup(Path file) throws IOException {
        Files.copy(file, file.resolveSibling(file.getFileName() + ".bak"), StandardCopyOption.REPLACE_EXISTING);
    }

    static void write(Path file, Consumer<Writer> writer) throws IOException {
        try (var out = Files.newBufferedWriter(file)) {
            writer.accept(out);
        }
    }

    enum Format { FORGE, NEOFORGE, NEOFORGE_1_21_1 }
}
