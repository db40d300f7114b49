/*
 * Stand-in for the host (Minecraft): a body part of the ender dragon.
 */
package net.minecraft.world.entity.boss.enderdragon;

public record EnderDragonPart(EnderDragon parent) {
}
