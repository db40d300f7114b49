/*
 * Stand-in for the host (Forge): the game's folders. The config folder is run/config, or the one
 * the fml.configDir property names.
 */
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    public Path get() { return Path.of(System.getProperty("fml.configDir", "run/config")); }
}
