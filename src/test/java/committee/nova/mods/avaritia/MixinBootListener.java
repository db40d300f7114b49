/*
 * Boots Mixin when the test run opens, before any test class loads a mixin target, as the game's
 * launcher does before the game starts.
 */
package committee.nova.mods.avaritia;

import net.minecraftforge.fml.loading.StandInMixinService;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

public class MixinBootListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        StandInMixinService.boot();
    }
}
