/*
 * Stand-in for the host (Minecraft): a horse, with the id of the modifier its armour adds.
 */
package net.minecraft.world.entity.animal.horse;

import java.util.UUID;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Horse extends Mob {
    private static final UUID ARMOR_MODIFIER_UUID = UUID.fromString("556E1665-8B10-40C8-8F9D-CF9B1667F295");

    public Horse(EntityType<? extends Horse> type, Level level) { super(type, level, 20); }
}
