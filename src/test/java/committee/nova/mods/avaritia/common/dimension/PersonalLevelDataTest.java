/*
 * PersonalLevelData over the overworld's data: each time and weather mode, and the cycle flags.
 */
package committee.nova.mods.avaritia.common.dimension;

import static org.junit.jupiter.api.Assertions.assertEquals;

import committee.nova.mods.avaritia.common.dimension.InfinityRingSettings.*;
import java.util.List;
import net.minecraftforge.fml.loading.StandInHost;
import org.junit.jupiter.api.*;

class PersonalLevelDataTest {
    @BeforeAll
    static void start() {
        StandInHost.start();
    }

    @Test
    void modesAndCycleFlags() {
        var world = StandInHost.newServer().m_129783_();
        var base = world.levelData();
        // Values the FOLLOW weather case must mirror: both flags true and the counters 7, 8 and 9.
        // state reads the counters back in the order 9, 7, 8.
        base.m_5565_(true);
        base.m_5557_(true);
        base.m_6399_(7);
        base.m_6398_(8);
        base.m_6393_(9);
        var settings = new InfinityRingSettings();
        for (var time : TimeMode.values()) for (var weather : WeatherMode.values()) {
            // Reset for each pair because world.tick() below advances this shared data, and FOLLOW
            // and CYCLE both expect 1234 before that tick.
            base.m_6247_(1234);
            var data = new PersonalLevelData(base, base);
            settings.time = time;
            settings.weather = weather;
            data.apply(settings, world);
            // DAY pins 6000 and NIGHT pins 18000; FOLLOW and CYCLE start from the base's 1234.
            var day = switch (time) { case DAY -> 6000L; case NIGHT -> 18000L; default -> 1234L; };
            var sky = switch (weather) {
                case FOLLOW -> List.of(9, 7, 8, true, true);
                case CLEAR -> List.of(6000, 0, 0, false, false);
                case RAIN -> List.of(0, 6000, 0, true, false);
                case THUNDER -> List.of(0, 0, 6000, true, true);
            };
            assertEquals(List.of(day, sky), state(data));
            world.tick();
            // After a level tick, 5 is written to the personal data and both flags are cleared.
            // Only CYCLE then shows 5. FOLLOW shows the base's advanced value (1234 + 1 = 1235),
            // DAY and NIGHT keep their pinned times, and every weather list must match the one
            // before.
            data.m_6247_(5);
            data.m_5565_(false);
            data.m_5557_(false);
            assertEquals(List.of(switch (time) { case CYCLE -> 5L; case FOLLOW -> day + 1; default -> day; }, sky), state(data));
        }
    }

    static List<?> state(PersonalLevelData d) {
        return List.of(d.m_6792_(), List.of(d.m_6537_(), d.m_6531_(), d.m_6558_(), d.m_6533_(), d.m_6534_()));
    }
}
