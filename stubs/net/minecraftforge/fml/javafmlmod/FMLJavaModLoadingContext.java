/*
 * Stand-in for the host (Forge): the event bus of the mod being loaded.
 */
package net.minecraftforge.fml.javafmlmod;

import net.neoforged.bus.api.IEventBus;

public record FMLJavaModLoadingContext(IEventBus bus) {
    private static FMLJavaModLoadingContext current;

    public static FMLJavaModLoadingContext get() { return current; }
    public static void set(FMLJavaModLoadingContext context) { current = context; }
    public IEventBus getModEventBus() { return bus; }
}
