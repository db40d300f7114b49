/*
 * Checks for the infinity armour pieces a player wears, and summons lightning for the tools.
 */
package committee.nova.mods.avaritia.util;

import committee.nova.mods.avaritia.init.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public final class ToolUtils {
    private ToolUtils() {
    }

    public static boolean isWearingInfinityHelmet(Player player) {
        return player.m_6844_(EquipmentSlot.HEAD).m_150930_(ModItems.infinity_helmet.get());
    }

    public static boolean isWearingInfinityChestplate(Player player) {
        return player.m_6844_(EquipmentSlot.CHEST).m_150930_(ModItems.infinity_chestplate.get());
    }

    public static boolean isWearingInfinityPants(Player player) {
        return player.m_6844_(EquipmentSlot.LEGS).m_150930_(ModItems.infinity_pants.get());
    }

    public static boolean isWearingInfinityBoots(Player player) {
        return player.m_6844_(EquipmentSlot.FEET).m_150930_(ModItems.infinity_boots.get());
    }

    /**
     * Summons count bolts on the bottom centre of pos, credited to player when one is given; on a
     * client level nothing happens.
     */
    public static void trySummonLightning(Level level, int count, BlockPos pos, @Nullable ServerPlayer player) {
        if (!(level instanceof ServerLevel)) return;
        for (var i = 0; i < count; i++) {
            var bolt = EntityType.f_20465_.m_20615_(level);
            bolt.m_146884_(Vec3.m_82539_(pos));
            bolt.m_8046_(player);
            level.m_7967_(bolt);
        }
    }
}
