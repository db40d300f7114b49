/*
 * One player's settings for their personal level: natural mob spawning, and how its clock and
 * weather run. A new entry spawns mobs and follows the overworld's time and weather.
 */
package committee.nova.mods.avaritia.common.dimension;

import net.minecraft.nbt.CompoundTag;

public final class InfinityRingSettings {
    public boolean mobSpawning = true;
    public TimeMode time = TimeMode.FOLLOW;
    public WeatherMode weather = WeatherMode.FOLLOW;

    static InfinityRingSettings load(CompoundTag tag) {
        var settings = new InfinityRingSettings();
        settings.mobSpawning = tag.m_128471_("mobSpawning");
        settings.time = TimeMode.valueOf(tag.m_128461_("time"));
        settings.weather = WeatherMode.valueOf(tag.m_128461_("weather"));
        return settings;
    }

    CompoundTag save() {
        var tag = new CompoundTag();
        tag.m_128379_("mobSpawning", mobSpawning);
        tag.m_128359_("time", time.name());
        tag.m_128359_("weather", weather.name());
        return tag;
    }

    public enum TimeMode { DAY, NIGHT, CYCLE, FOLLOW }

    public enum WeatherMode { FOLLOW, CLEAR, RAIN, THUNDER }
}
