/*
 * The mod's common config, avaritia-common.toml: the endest pearl's gaping void settings in the
 * misc group, with the defaults and ranges that BlackHoleLifecycle holds. register migrates an
 * old Forge-layout file before handing the spec to the loader, which then loads that file.
 */
package committee.nova.mods.avaritia.init.config;

import committee.nova.mods.avaritia.common.entity.BlackHoleLifecycle;

import java.nio.file.Path;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;

public final class ModConfig {
    public static final String FILE = "avaritia-common.toml";
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.IntValue endestPearlAbsorptionLimit;
    public static final ForgeConfigSpec.IntValue endestPearlEntityRadius;
    public static final ForgeConfigSpec.IntValue endestPearlSuctionSpeed;
    public static final ForgeConfigSpec.IntValue endestPearlBlockRadius;

    static {
        var builder = new ForgeConfigSpec.Builder().push("misc");
        endestPearlAbsorptionLimit = builder.defineInRange("endest_pearl_absorption_limit", BlackHoleLifecycle.DEFAULT_LIMIT, 1, BlackHoleLifecycle.MAX_LIMIT);
        endestPearlEntityRadius = builder.defineInRange("endest_pearl_entity_radius", BlackHoleLifecycle.DEFAULT_ENTITY_RADIUS, 1, BlackHoleLifecycle.MAX_ENTITY_RADIUS);
        endestPearlSuctionSpeed = builder.defineInRange("endest_pearl_suction_speed", BlackHoleLifecycle.DEFAULT_SPEED_PERCENT, BlackHoleLifecycle.MIN_SPEED_PERCENT, BlackHoleLifecycle.MAX_SPEED_PERCENT);
        endestPearlBlockRadius = builder.defineInRange("endest_pearl_block_radius", BlackHoleLifecycle.DEFAULT_BLOCK_RADIUS, 0, BlackHoleLifecycle.MAX_BLOCK_RADIUS);
        SPEC = builder.pop().build();
    }

    private ModConfig() {
    }

    public static void register(ModLoadingContext context, Path configDir) {
        TomlConfigMigration.migrate(configDir.resolve(FILE), SPEC.getValues(), ConfigFileMigration.Format.FORGE);
        context.registerConfig(net.minecraftforge.fml.config.ModConfig.Type.COMMON, SPEC, FILE);
    }
}
