/*
 * The mod's start through the stand-in host: registrations, config, renderer and mixins.
 */
package committee.nova.mods.avaritia;

import static org.junit.jupiter.api.Assertions.*;

import committee.nova.mods.avaritia.client.render.entity.GapingVoidRender;
import committee.nova.mods.avaritia.common.item.tools.infinity.InfinityTridentItem;
import committee.nova.mods.avaritia.init.config.ModConfig;
import committee.nova.mods.avaritia.init.registry.ModEntities;
import committee.nova.mods.avaritia.init.registry.ModSounds;
import committee.nova.mods.avaritia.mixin.BlackHoleBlockDisplayAccess;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Display;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.loading.StandInHost;

import org.junit.jupiter.api.Test;

class AvaritiaTest {
    @Test
    void startRegistersTheModAndAppliesItsMixins() {
        // Every check below reads back something the mod's constructor registered during
        // StandInHost.start.
        StandInHost.start();
        // assertSame demands the very object the deferred register created under
        // avaritia:gaping_void, not just an equal one.
        assertSame(ModEntities.GAPING_VOID.get(), BuiltInRegistries.ENTITY_TYPE.m_7745_(Const.rl("gaping_void")));
        assertInstanceOf(InfinityTridentItem.class, BuiltInRegistries.f_257033_.m_7745_(Const.rl("infinity_trident")));
        assertSame(ModSounds.GAPING_VOID, BuiltInRegistries.SOUND_EVENT.m_7745_(Const.rl("gaping_void")));
        // A config only matches if it has this exact spec and the file name avaritia-common.toml.
        // A registration under another file name fails the check.
        assertTrue(ModLoadingContext.get().configs.stream().anyMatch(config -> config.spec() == ModConfig.SPEC && config.fileName().equals(ModConfig.FILE)));
        // This holds only if the client branch of the start ran and added the renderer listener.
        assertInstanceOf(GapingVoidRender.class, StandInHost.RENDERERS.renderers.get(ModEntities.GAPING_VOID.get()));
        // Passes only if Mixin applied the accessor interface to BlockDisplay. For that,
        // MixinBootListener must have booted Mixin before that class loaded.
        assertTrue(BlackHoleBlockDisplayAccess.class.isAssignableFrom(Display.BlockDisplay.class));
    }
}
