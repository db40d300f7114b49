/*
 * The mod's sounds.
 */
package committee.nova.mods.avaritia.init.registry;

import committee.nova.mods.avaritia.Const;

import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public final class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, Const.MOD_ID);
    /**
     * The event is built once as a static value, so the registered entry and this field are the
     * same object; the test checks that identity.
     */
    public static final SoundEvent GAPING_VOID = SoundEvent.m_262824_(Const.rl("gaping_void"));

    static {
        // Static initialisers run in text order, so GAPING_VOID is already set when this supplier
        // is registered.
        SOUNDS.register("gaping_void", () -> GAPING_VOID);
    }

    private ModSounds() {
    }
}
