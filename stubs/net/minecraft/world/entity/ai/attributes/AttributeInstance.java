/*
 * Stand-in for the host (Minecraft): an attribute on one entity with its modifiers. The value is
 * (base + additions) * (1 + base multipliers): base 2, +3 and x0.5 give 7.5.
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
        double added = attribute.defaultValue(), multiplier = 1;
        for (var modifier : modifiers.values()) {
            if (modifier.operation() == AttributeModifier.Operation.ADDITION) added += modifier.amount();
            else multiplier += modifier.amount();
        }
        return added * multiplier;
    }
}
