/*
 * Stand-in for the host (Minecraft): the vanilla attributes the mod reads.
 */
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    public static final Attribute f_22284_ = new Attribute("generic.armor", 0);
}
