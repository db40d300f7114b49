/*
 * Stand-in for the host (the game): the README's start. It boots Mixin first, then has the host
 * load the mod through its @Mod class, and runs a short session on a server level: a gaping void
 * beside some item drops, a zombie and a few blocks, ticked until it has exploded. What it prints
 * is read from the level and from the void's own saved state.
 */
package net.minecraftforge.fml.loading;

public final class ExampleSession {
    private ExampleSession() {
    }

    public static void main(String[] args) {
        StandInMixinService.boot();
        Session.run();
    }

    /** Game code lives here, so that no game class loads before Mixin is booted. */
    static final class Session {
        static void run() {
            StandInHost.start();
            var server = StandInHost.newServer();
            var level = server.m_129783_();
            for (var x = -3; x <= 3; x++) for (var z = -3; z <= 3; z++) level.m_46597_(new net.minecraft.core.BlockPos(x, 62, z), net.minecraft.world.level.block.Blocks.f_50069_.m_49966_());
            level.m_46597_(new net.minecraft.core.BlockPos(2, 63, 0), net.minecraft.world.level.block.Blocks.f_50058_.m_49966_());
            level.m_46597_(new net.minecraft.core.BlockPos(-2, 63, 0), net.minecraft.world.level.block.Blocks.f_50752_.m_49966_());
            level.m_46597_(new net.minecraft.core.BlockPos(0, 63, 2), net.minecraft.world.level.block.Blocks.f_152490_.m_49966_());
            var blocksBefore = countBlocks(level);
            for (var i = 0; i < 3; i++) {
                var stack = new net.minecraft.world.item.ItemStack(net.minecraft.world.level.block.Blocks.f_50652_, 64);
                level.m_7967_(new net.minecraft.world.entity.item.ItemEntity(level, 3.5, 64, i - 0.5, stack));
            }
            var zombie = net.minecraft.world.entity.EntityType.ZOMBIE.m_20615_(level);
            zombie.m_6034_(-4.5, 64, 0.5);
            level.m_7967_(zombie);
            var hole = new committee.nova.mods.avaritia.common.entity.GapingVoidEntity(level);
            hole.m_6034_(0.5, 64, 0.5);
            level.m_7967_(hole);
            System.out.println("Gaping void at " + hole.m_20182_() + " with 3 stacks of 64 cobblestone, a zombie and " + blocksBefore + " blocks near it");
            var ticks = 0;
            var evaporationStart = -1;
            var state = new net.minecraft.nbt.CompoundTag();
            while (!hole.m_213877_() && ticks < 1000) {
                level.tick();
                ticks++;
                if (!hole.m_213877_()) state = hole.saveWithoutId(new net.minecraft.nbt.CompoundTag());
                if (evaporationStart < 0 && state.m_128451_("evaporation_tick") >= 0) evaporationStart = ticks;
            }
            var itemsLeft = level.getAllEntities().stream().filter(e -> e instanceof net.minecraft.world.entity.item.ItemEntity)
                    .mapToInt(e -> ((net.minecraft.world.entity.item.ItemEntity) e).m_32055_().m_41613_()).sum();
            System.out.println("Evaporation began on tick " + evaporationStart + "; the void exploded on tick " + ticks
                    + " with strength " + level.explosions.get(0).power());
            System.out.println("It absorbed " + state.m_128451_("absorbed_matter") + " matter; " + itemsLeft + " items are left lying");
            System.out.println("The zombie is " + (zombie.m_6084_() ? "alive" : "dead") + "; " + countBlocks(level) + " of " + blocksBefore + " blocks are left");
        }

        private static long countBlocks(net.minecraft.world.level.Level level) {
            var count = 0L;
            for (var pos : net.minecraft.core.BlockPos.m_121940_(new net.minecraft.core.BlockPos(-4, 60, -4), new net.minecraft.core.BlockPos(4, 66, 4)))
                if (!level.m_8055_(pos).m_60795_()) count++;
            return count;
        }
    }
}
