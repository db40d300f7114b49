/*
 * An item drop that cannot be hurt and never despawns; it stands in for a drop whose stack is
 * immortal.
 */
package committee.nova.mods.avaritia.common.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class ImmortalItemEntity extends ItemEntity {
    public ImmortalItemEntity(EntityType<? extends ImmortalItemEntity> type, Level level) {
        super(type, level);
        m_32064_();
    }

    /**
     * Builds the replacement at the original's position, with its motion and the given stack.
     */
    public static ImmortalItemEntity create(EntityType<? extends ImmortalItemEntity> type, Level level, ItemEntity original, ItemStack stack) {
        var entity = new ImmortalItemEntity(type, level);
        entity.m_146884_(original.m_20182_());
        entity.m_20256_(original.m_20184_());
        entity.m_32045_(stack);
        return entity;
    }

    @Override
    public boolean m_6469_(@NotNull DamageSource source, float amount) {
        return false;
    }
}
