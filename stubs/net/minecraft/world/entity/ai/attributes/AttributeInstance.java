/*
 * Stand-in for the host (Minecraft): an attribute on one entity with its modifiers. The value is
 * the base plus the modifiers' amounts: base 2 with +3 gives 5.
 */
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute) { this.attribute = attribute; }

    public AttributeModifier m_22111_(UUID id) { return modifiers.get(id); }
    public void addPermanentModifier(AttributeModifier modifier) { modifiers.put(modifier.id(), modifier); }

    public double m_22135_() {
        var value = attribute.defaultValue();
        for (var modifier : modifiers.values()) value += modifier.amount();
        return value;
    }
}
