/*
 * Stand-in for the host (the game): the README's start. It boots Mixin first, then has the host
 * load the mod through its @Mod class, and runs a short session on a server level: a gaping void
 * beside some item drops, a zombie and a few blocks, ticked until it has exploded. What it prints
 * is read from the level and from the void's own saved state.
 */
package net.minecraftforge.fml.loading;

import committee.nova.mods.avaritia.common.entity.GapingVoidEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public final class ExampleSession {
    public static void main(String[] args) {
        StandInMixinService.boot();
        Session.run();
    }

    /** Game code lives here, so that no game class loads before Mixin is booted. */
    static final class Session {
        static void run() {
            StandInHost.start();
            var level = StandInHost.newServer().m_129783_();
            for (var x = -3; x <= 3; x++) for (var z = -3; z <= 3; z++) level.m_46597_(new BlockPos(x, 62, z), Blocks.f_50069_.m_49966_());
            level.m_46597_(new BlockPos(2, 63, 0), Blocks.f_50058_.m_49966_());
            level.m_46597_(new BlockPos(-2, 63, 0), Blocks.f_50752_.m_49966_());
            level.m_46597_(new BlockPos(0, 63, 2), Blocks.f_152490_.m_49966_());
            var blocks = countBlocks(level);
            for (var i = 0; i < 3; i++) level.m_7967_(new ItemEntity(level, 3.5, 64, i - 0.5, new ItemStack(Blocks.f_50652_, 64)));
            var zombie = EntityType.ZOMBIE.m_20615_(level);
            zombie.m_6034_(-4.5, 64, 0.5);
            level.m_7967_(zombie);
            var hole = new GapingVoidEntity(level);
            hole.m_6034_(0.5, 64, 0.5);
            level.m_7967_(hole);
            System.out.println("Gaping void at " + hole.m_20182_() + " beside 3 stacks of 64 cobblestone, a zombie and " + blocks + " blocks");
            var ticks = 0;
            var evaporationStart = -1;
            var state = new CompoundTag();
            while (!hole.m_213877_() && ticks++ < 1000) {
                level.tick();
                if (!hole.m_213877_()) state = hole.saveWithoutId(new CompoundTag());
                if (evaporationStart < 0 && state.m_128451_("evaporation_tick") >= 0) evaporationStart = ticks;
            }
            var items = level.getAllEntities().stream().mapToInt(e -> e instanceof ItemEntity item ? item.m_32055_().m_41613_() : 0).sum();
            System.out.println("Evaporation began on tick " + evaporationStart + "; it exploded on tick " + ticks + " with strength " + level.explosions.get(0).power());
            System.out.println("It absorbed " + state.m_128451_("absorbed_matter") + " matter; " + items + " items are left lying");
            System.out.println("The zombie is " + (zombie.m_6084_() ? "alive" : "dead") + "; " + countBlocks(level) + " of " + blocks + " blocks are left");
        }

        private static long countBlocks(Level level) {
            var count = 0L;
            for (var pos : BlockPos.m_121940_(new BlockPos(-4, 60, -4), new BlockPos(4, 66, 4))) if (!level.m_8055_(pos).m_60795_()) count++;
            return count;
        }
    }
}
