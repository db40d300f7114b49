/*
 * Gives a level its own spawn, clock and weather, while everything else passes through to the
 * wrapped level data. Spawn and game time always live in this object. Day time and each weather
 * value are read either from the wrapped data or from local fields, depending on follow flags that
 * apply derives from InfinityRingSettings. Local day time and weather change only through apply,
 * copyClock and forceWeather, or through setters when the cycle flags allow it. Until apply runs,
 * both follow flags are false and the local weather fields hold their defaults.
 */
package committee.nova.mods.avaritia.common.dimension;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.DerivedLevelData;
import net.minecraft.world.level.storage.ServerLevelData;
import net.minecraft.world.level.storage.WorldData;

public final class PersonalLevelData extends DerivedLevelData {
    /**
     * Starts at InfinityRingDimensions.SPAWN_ORIGIN, not at the wrapped level's spawn.
     */
    private BlockPos spawn = InfinityRingDimensions.SPAWN_ORIGIN;
    private float spawnAngle;
    private long gameTime;
    private long dayTime;
    private boolean raining;
    private int rainTime;
    private boolean thundering;
    private int thunderTime;
    private int clearWeatherTime;
    /**
     * When set, the day-time or weather getters defer to the wrapped data and the matching local
     * fields are ignored.
     */
    private boolean followTime;
    private boolean followWeather;
    /**
     * Cycle flags gate the setters; without them, calls from the level leave local time and
     * weather unchanged.
     */
    private boolean daylightCycle;
    private boolean weatherCycle;
    /**
     * volatile, so a change made by apply is seen by any thread calling allowsNaturalSpawning.
     */
    private volatile boolean mobSpawning = true;

    /**
     * Both clocks start from the wrapped data, so the level does not begin at time zero.
     */
    public PersonalLevelData(WorldData worldData, ServerLevelData wrapped) {
        super(worldData, wrapped);
        this.gameTime = wrapped.m_6793_();
        this.dayTime = wrapped.m_6792_();
    }

    @Override
    public int m_6789_() {
        return this.spawn.m_123341_();
    }

    @Override
    public int m_6527_() {
        return this.spawn.m_123342_();
    }

    @Override
    public int m_6526_() {
        return this.spawn.m_123343_();
    }

    @Override
    public float m_6790_() {
        return this.spawnAngle;
    }

    /**
     * Each single-axis setter rebuilds the position and keeps the other two axes.
     */
    @Override
    public void m_6395_(int x) {
        this.spawn = new BlockPos(x, this.spawn.m_123342_(), this.spawn.m_123343_());
    }

    @Override
    public void m_6397_(int y) {
        this.spawn = new BlockPos(this.spawn.m_123341_(), y, this.spawn.m_123343_());
    }

    @Override
    public void m_6400_(int z) {
        this.spawn = new BlockPos(this.spawn.m_123341_(), this.spawn.m_123342_(), z);
    }

    @Override
    public void m_7113_(float angle) {
        this.spawnAngle = angle;
    }

    @Override
    public void m_7250_(BlockPos position, float angle) {
        this.spawn = position.m_7949_();
        this.spawnAngle = angle;
    }

    void setMobSpawning(boolean enabled) {
        this.mobSpawning = enabled;
    }

    public boolean allowsNaturalSpawning() {
        return this.mobSpawning;
    }

    /**
     * Steps run in order: flags first, then fixed day time, then forced weather, then the copy
     * from the overworld. DAY sets dayTime to 6000 and NIGHT sets it to 18000, while CYCLE and
     * FOLLOW keep the stored value, which FOLLOW then replaces with the overworld's.
     */
    public void apply(InfinityRingSettings settings, ServerLevel overworld) {
        this.setMobSpawning(settings.mobSpawning);
        this.followTime = settings.time == InfinityRingSettings.TimeMode.FOLLOW;
        this.followWeather = settings.weather == InfinityRingSettings.WeatherMode.FOLLOW;
        this.daylightCycle = settings.time == InfinityRingSettings.TimeMode.CYCLE;
        // Always cleared here, so weather setters never write after apply and only forceWeather
        // changes local weather.
        this.weatherCycle = false;
        if (settings.time == InfinityRingSettings.TimeMode.DAY) {
            this.dayTime = 6_000L;
        } else if (settings.time == InfinityRingSettings.TimeMode.NIGHT) {
            this.dayTime = 18_000L;
        }
        // RAIN, for instance, forces clear 0, rain 6000, thunder 0 and raining without thundering.
        if (settings.weather == InfinityRingSettings.WeatherMode.CLEAR) {
            this.forceWeather(6_000, 0, 0, false, false);
        } else if (settings.weather == InfinityRingSettings.WeatherMode.RAIN) {
            this.forceWeather(0, 6_000, 0, true, false);
        } else if (settings.weather == InfinityRingSettings.WeatherMode.THUNDER) {
            this.forceWeather(0, 0, 6_000, true, true);
        }
        if (this.followTime) {
            this.dayTime = overworld.m_46468_();
        }
    }

    /**
     * Overwrites both clocks from another level data; day time is stored even in follow mode,
     * though the getter ignores it then.
     */
    public void copyClock(ServerLevelData current) {
        this.gameTime = current.m_6793_();
        this.dayTime = current.m_6792_();
    }

    @Override
    public long m_6793_() {
        return this.gameTime;
    }

    @Override
    public void m_6253_(long time) {
        this.gameTime = time;
    }

    /**
     * In DAY or NIGHT mode this stays fixed, because the setter below refuses writes.
     */
    @Override
    public long m_6792_() {
        return this.followTime ? super.m_6792_() : this.dayTime;
    }

    /**
     * Writes only in CYCLE mode; in follow mode the getter reads super, so a local write would
     * never be seen.
     */
    @Override
    public void m_6247_(long time) {
        if (!this.followTime && this.daylightCycle) {
            this.dayTime = time;
        }
    }

    @Override
    public boolean m_6533_() {
        return this.followWeather ? super.m_6533_() : this.raining;
    }

    /**
     * Each weather setter follows the same rule: it is ignored while following, or while
     * weatherCycle is false.
     */
    @Override
    public void m_5565_(boolean raining) {
        if (!this.followWeather && this.weatherCycle) {
            this.raining = raining;
        }
    }

    @Override
    public int m_6531_() {
        return this.followWeather ? super.m_6531_() : this.rainTime;
    }

    @Override
    public void m_6399_(int time) {
        if (!this.followWeather && this.weatherCycle) {
            this.rainTime = time;
        }
    }

    @Override
    public boolean m_6534_() {
        return this.followWeather ? super.m_6534_() : this.thundering;
    }

    @Override
    public void m_5557_(boolean thundering) {
        if (!this.followWeather && this.weatherCycle) {
            this.thundering = thundering;
        }
    }

    @Override
    public int m_6558_() {
        return this.followWeather ? super.m_6558_() : this.thunderTime;
    }

    @Override
    public void m_6398_(int time) {
        if (!this.followWeather && this.weatherCycle) {
            this.thunderTime = time;
        }
    }

    @Override
    public int m_6537_() {
        return this.followWeather ? super.m_6537_() : this.clearWeatherTime;
    }

    @Override
    public void m_6393_(int time) {
        if (!this.followWeather && this.weatherCycle) {
            this.clearWeatherTime = time;
        }
    }

    /**
     * Has no effect while following weather, since the getters would not read these fields;
     * durations are stored as given, without range checks.
     */
    public void forceWeather(int clear, int rain, int thunder, boolean raining, boolean thundering) {
        if (this.followWeather) {
            return;
        }
        this.clearWeatherTime = clear;
        this.rainTime = rain;
        this.thunderTime = thunder;
        this.raining = raining;
        this.thundering = thundering;
    }
}
