/*
 * Stand-in for the host (the game): the README's start. It boots Mixin first, then has the host
 * load the mod through its @Mod class, and runs a short session on a server level: a gaping void
 * beside some item drops, a zombie and a few blocks, ticked until it has exploded. What it prints
 * is read from the level and from the void's own saved state.
 */
package net.minecraftforge.fml.loading;

import java.util.List;
import java.util.stream.IntStream;
import committee.nova.mods.avaritia.common.entity.GapingVoidEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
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
            var blocks = List.of(Blocks.f_50069_, Blocks.f_50058_, Blocks.f_50752_, Blocks.f_152490_);
            var names = blocks.stream().map(BuiltInRegistries.f_256975_::m_7981_).toList();
            var positions = IntStream.range(0, 4).mapToObj(i -> new BlockPos(i * 2 - 3, 63, 2)).toList();
            for (var i = 0; i < 4; i++) level.m_46597_(positions.get(i), blocks.get(i).m_49966_());
            for (var i = 0; i < 3; i++) level.m_7967_(new ItemEntity(level, 3.5, 64, i - 0.5, new ItemStack(Blocks.f_50652_, 64)));
            var zombie = EntityType.ZOMBIE.m_20615_(level);
            zombie.m_6034_(-4.5, 64, 0.5);
            level.m_7967_(zombie);
            var hole = new GapingVoidEntity(level);
            hole.m_6034_(0.5, 64, 0.5);
            level.m_7967_(hole);
            System.out.println("A gaping void at " + hole.m_20182_() + " beside 3 stacks of 64 cobblestone, a zombie, and " + names);
            var ticks = 0;
            var state = new CompoundTag();
            while (ticks++ < 1000) {
                level.tick();
                if (hole.m_213877_()) break;
                state = hole.saveWithoutId(new CompoundTag());
                if (state.m_128451_("evaporation_tick") == 0) System.out.println("Evaporation began on tick " + ticks);
            }
            var items = level.getAllEntities().stream().mapToInt(e -> e instanceof ItemEntity item ? item.m_32055_().m_41613_() : 0).sum();
            var left = IntStream.range(0, 4).filter(i -> level.m_8055_(positions.get(i)).m_60713_(blocks.get(i))).mapToObj(names::get).toList();
            System.out.println("It exploded on tick " + ticks + " with strength " + level.explosions.get(0).power() + ", having absorbed "
                    + state.m_128451_("absorbed_matter") + " matter; " + items + " items lie about; the zombie is "
                    + (zombie.m_6084_() ? "alive" : "dead") + "; blocks left: " + left);
        }
    }
}
