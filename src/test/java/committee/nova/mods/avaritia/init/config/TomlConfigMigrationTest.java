/*
  * Config migration: from the start's call on an old Forge file, the rules of moveValues, and files
  * that are left alone or fail.
  */
package committee.nova.mods.avaritia.init.config;

import static committee.nova.mods.avaritia.init.config.ConfigFileMigration.Format.*;
import static committee.nova.mods.avaritia.init.config.TomlConfigMigration.*;
import static org.junit.jupiter.api.Assertions.*;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.nio.file.*;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.loading.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.*;

class TomlConfigMigrationTest {
    /**
     * The old file has both keys under [general]. After migration, endest_pearl_entity_radius sits
     * in [misc] and endless_item_entity_speed is gone.
     */
    static final String OLD = "[general]\nendest_pearl_entity_radius = 20\nendless_item_entity_speed = 3\n";

    @BeforeAll static void start() { StandInHost.start(); }

    /**
     * Parses text into a config, so the tests compare parsed values rather than exact file text.
     */
    static CommentedConfig toml(String s) { return TomlFormat.instance().createParser().parse(s); }

    @Test void startCall() throws Exception {
        var dir = Files.createDirectories(FMLPaths.CONFIGDIR.get());
        var file = Files.writeString(dir.resolve(ModConfig.FILE), OLD);
        var bak = Path.of(file + ".bak");
        try {
            // register sees the old file in dir and migrates it, so after loadConfigs the radius
            // still reads 20.
            ModConfig.register(ModLoadingContext.get(), dir);
            StandInHost.loadConfigs();
            assertEquals(20, ModConfig.endestPearlEntityRadius.get());
            var now = Files.readString(file);
            assertEquals(toml("[general]\n[misc]\nendest_pearl_entity_radius = 20"), toml(now));
            // A second register must leave the migrated file untouched, while the .bak keeps the
            // original OLD text.
            ModConfig.register(ModLoadingContext.get(), dir);
            assertEquals(now, Files.readString(file));
            assertEquals(OLD, Files.readString(bak));
        } finally {
            // Both files are deleted and the configs reloaded, so other tests start from defaults.
            Files.delete(file);
            Files.delete(bak);
            StandInHost.loadConfigs();
        }
    }

    @Test void moveValuesRules() {
        var v = ModConfig.SPEC.getValues();
        // The spaced names become snake_case keys. 'Endest Pearl Suction Speed' collides with an
        // existing endest_pearl_suction_speed, so the existing 9 is kept and 7 is dropped. The
        // first pass returns true and a second pass finds nothing to change, returning false.
        var c = toml("[misc]\n'Endest Pearl Block Radius' = 4\n'Endest Pearl Suction Speed' = 7\nendest_pearl_suction_speed = 9");
        assertTrue(moveValues(c, v, NEOFORGE_1_21_1));
        assertEquals(toml("[misc]\nendest_pearl_block_radius = 4\nendest_pearl_suction_speed = 9"), c);
        assertFalse(moveValues(c, v, NEOFORGE_1_21_1));
        // For NEOFORGE, a lone use_advance_tooltips entry also counts as a change.
        assertTrue(moveValues(toml("[misc]\nuse_advance_tooltips = 1"), v, NEOFORGE));
    }

    @Test void otherFiles(@TempDir Path dir) throws Exception {
        var v = ModConfig.SPEC.getValues();
        // A missing file creates nothing. A file that fails to parse, because of the leading '[',
        // gets no backup, so the directory lists only b.
        migrate(dir.resolve("a"), v, FORGE);
        migrate(Files.writeString(dir.resolve("b"), "[" + OLD), v, FORGE);
        assertArrayEquals(new String[] {"b"}, dir.toFile().list());
        var file = Files.writeString(dir.resolve("c"), OLD);
        // A directory already at c.bak stands in the way of the backup, and migrate reports this
        // as an UncheckedIOException.
        Files.createDirectories(dir.resolve("c.bak/d"));
        assertThrows(java.io.UncheckedIOException.class, () -> migrate(file, v, FORGE));
    }
}
