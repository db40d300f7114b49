/*
 * Stand-in for the host (Minecraft): a namespaced id such as "minecraft:stone".
 */
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    /** "stone" reads as "minecraft:stone". */
    public ResourceLocation(String id) {
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    public String m_135827_() { return namespace; }
    public String m_135815_() { return path; }
    @Override public String toString() { return namespace + ":" + path; }
}
