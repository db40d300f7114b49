/*
 * The mod's start: registers the entity types, items and sound on the mod event bus, migrates and
 * registers the common config, and on the client registers the gaping void's renderer.
 */
package committee.nova.mods.avaritia;

import committee.nova.mods.avaritia.client.render.entity.GapingVoidRender;
import committee.nova.mods.avaritia.init.config.ModConfig;
import committee.nova.mods.avaritia.init.registry.ModEntities;
import committee.nova.mods.avaritia.init.registry.ModItems;
import committee.nova.mods.avaritia.init.registry.ModSounds;

import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;

@Mod(Const.MOD_ID)
public class Avaritia {
    public Avaritia() {
        var bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModEntities.ENTITIES.register(bus);
        ModItems.ITEMS.register(bus);
        ModSounds.SOUNDS.register(bus);
        ModConfig.register(ModLoadingContext.get(), FMLPaths.CONFIGDIR.get());
        if (FMLEnvironment.dist.isClient()) {
            bus.addListener(EntityRenderersEvent.RegisterRenderers.class,
                    event -> event.registerEntityRenderer(ModEntities.GAPING_VOID.get(), GapingVoidRender::new));
        }
    }
}
