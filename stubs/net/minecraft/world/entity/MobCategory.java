/*
 * Stand-in for the host (Minecraft): the spawn group of an entity type.
 */
package net.minecraft.world.entity;

public enum MobCategory { MONSTER, CREATURE, MISC }
