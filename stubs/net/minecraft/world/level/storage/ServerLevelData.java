/*
 * Stand-in for the host (Minecraft): a level's spawn, clocks and weather. The stand-in keeps them
 * in fields, as the primary world's data does.
 */
package net.minecraft.world.level.storage;

import net.minecraft.core.BlockPos;

/**
 * Spawn, clocks and weather live in plain fields with setters. Unlike the host, where this is an
 * interface, this can be built directly, and DerivedLevelData extends it.
 */
public class ServerLevelData implements WorldData {
    private int spawnX, spawnY, spawnZ, rainTime, thunderTime, clearWeatherTime;
    private float spawnAngle;
    private long gameTime, dayTime;
    private boolean raining, thundering;

    public int m_6789_() { return spawnX; }
    public int m_6527_() { return spawnY; }
    public int m_6526_() { return spawnZ; }
    public float m_6790_() { return spawnAngle; }
    public void m_6395_(int x) { spawnX = x; }
    public void m_6397_(int y) { spawnY = y; }
    public void m_6400_(int z) { spawnZ = z; }
    public void m_7113_(float angle) { spawnAngle = angle; }
    public void m_7250_(BlockPos pos, float angle) { spawnX = pos.x(); spawnY = pos.y(); spawnZ = pos.z(); spawnAngle = angle; }
    public long m_6793_() { return gameTime; }
    public void m_6253_(long time) { gameTime = time; }
    public long m_6792_() { return dayTime; }
    public void m_6247_(long time) { dayTime = time; }
    public boolean m_6533_() { return raining; }
    public void m_5565_(boolean raining) { this.raining = raining; }
    public int m_6531_() { return rainTime; }
    public void m_6399_(int time) { rainTime = time; }
    public boolean m_6534_() { return thundering; }
    public void m_5557_(boolean thundering) { this.thundering = thundering; }
    public int m_6558_() { return thunderTime; }
    public void m_6398_(int time) { thunderTime = time; }
    public int m_6537_() { return clearWeatherTime; }
    public void m_6393_(int time) { clearWeatherTime = time; }
}
