/*
 * Stand-in for the host (Forge's loader and the game's start): loads the mods on the class path and
 * makes levels for them. start() boots Mixin (see StandInMixinService), constructs every @Mod
 * class beside a mods.toml (found by reading class files, so no mixin class loads), fires
 * registration, binds the tags and damage types under data/,
 * loads each registered config file into its spec, and, on the client, asks for entity renderers.
 */
package net.minecraftforge.fml.loading;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.ServerLevelData;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.neoforged.bus.api.BusBuilder;
import org.objectweb.asm.*;

public final class StandInHost {
    public static final EntityRenderDispatcher RENDERERS = new EntityRenderDispatcher();
    private static final Registry<DamageType> DAMAGE_TYPES = new Registry<>(Registries.f_268580_);
    private static boolean started;

    private StandInHost() {
    }

    public static synchronized void start() {
        if (started) return;
        started = true;
        StandInMixinService.boot();
        var roots = StandInMixinService.modRoots();
        Objects.requireNonNull(Blocks.f_50016_); // the game's bootstrap: vanilla blocks and items
        // The event bus logs through log4j; its simple logger stands in for the game's log setup.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        var bus = BusBuilder.builder().build();
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(bus));
        try {
            for (var root : roots) for (var modClass : modClasses(root)) Class.forName(modClass).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct the mod", e);
        }
        // Forge fires a RegisterEvent for every registry, but this stub fires one only for these
        // three, in this order.
        for (var registry : List.of(ForgeRegistries.SOUND_EVENTS, ForgeRegistries.ENTITY_TYPES, ForgeRegistries.ITEMS)) bus.post(new RegisterEvent(registry));
        for (var root : roots) bindData(root.resolve("data"));
        loadConfigs();
        if (FMLEnvironment.dist.isClient()) bus.post(new EntityRenderersEvent.RegisterRenderers(RENDERERS));
    }

    /** Loads each registered config file into its spec; a missing file gives the defaults. */
    public static void loadConfigs() {
        for (var config : ModLoadingContext.get().configs) {
            var file = FMLPaths.CONFIGDIR.get().resolve(config.fileName());
            // Unlike Forge, this stub writes no file to disk when the config file is missing.
            config.spec().setConfig(Files.exists(file) ? TomlFormat.instance().createParser().parse(read(file)) : CommentedConfig.inMemory());
        }
    }

    /** A server with an overworld, all registries and no natural spawning. */
    public static MinecraftServer newServer() {
        var access = new RegistryAccess();
        access.add(DAMAGE_TYPES);
        var server = new MinecraftServer(access);
        addLevel(server, Level.f_46428_, new ServerLevelData());
        return server;
    }

    public static ServerLevel addLevel(MinecraftServer server, ResourceKey<Level> key, ServerLevelData data) {
        var level = new ServerLevel(server, key, data);
        level.m_46469_().m_46170_(GameRules.f_46134_).m_46246_(false, server);
        server.levels.put(key, level);
        return level;
    }

    /** A survival player whose UUID follows from the name, standing in the level. */
    public static ServerPlayer spawnPlayer(ServerLevel level, String name, double x, double y, double z) {
        var id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        var player = new ServerPlayer(level.m_7654_(), level, new GameProfile(id, name));
        player.m_6034_(x, y, z);
        level.m_7967_(player);
        return player;
    }

    private static List<String> modClasses(Path root) {
        try (var files = Files.walk(root)) {
            var found = new ArrayList<String>();
            for (var file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                new ClassReader(Files.readAllBytes(file)).accept(new ClassVisitor(Opcodes.ASM9) {
                    private String name;
                    @Override public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) { this.name = name; }
                    @Override public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                        if (descriptor.equals("Lnet/minecraftforge/fml/common/Mod;")) found.add(name.replace('/', '.'));
                        return null;
                    }
                }, ClassReader.SKIP_CODE);
            }
            return found;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** data/<namespace>/tags/blocks|items/<name>.json and data/<namespace>/damage_type/<name>.json. */
    private static void bindData(Path data) {
        if (!Files.isDirectory(data)) return;
        try (var files = Files.walk(data)) {
            for (var file : files.filter(f -> f.toString().endsWith(".json")).toList()) {
                var parts = data.relativize(file).toString().replace('\\', '/').split("/");
                // Only the last path part becomes the name, so a tag file in a subfolder loses
                // that folder, which the game keeps in the tag's id.
                var id = new ResourceLocation(parts[0], parts[parts.length - 1].replace(".json", ""));
                var json = JsonParser.parseString(read(file)).getAsJsonObject();
                // Only message_id and exhaustion are read, so the game's other damage type fields
                // are ignored, and only block and item tags are bound.
                if (parts[1].equals("damage_type")) DAMAGE_TYPES.register(id, new DamageType(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat()));
                else if (parts[2].equals("blocks")) bindTag(BuiltInRegistries.f_256975_, id, json);
                else if (parts[2].equals("items")) bindTag(BuiltInRegistries.f_257033_, id, json);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static <T> void bindTag(Registry<T> registry, ResourceLocation id, com.google.gson.JsonObject json) {
        var values = new ArrayList<T>();
        // Vanilla tag files may also hold #tag references and optional entries, but this stub
        // takes only plain ids and fails on any id it cannot find.
        for (var value : json.getAsJsonArray("values")) values.add(Objects.requireNonNull(registry.m_7745_(new ResourceLocation(value.getAsString())), value.getAsString()));
        registry.bindTag(TagKey.m_203882_(registry.key(), id), values);
    }

    private static String read(Path file) {
        try {
            return Files.readString(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
