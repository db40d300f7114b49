/*
 * Exposes BlockDisplay's private block state setter through an interface Mixin applies to it, so
 * debris can show the block it tore loose.
 */
package committee.nova.mods.avaritia.mixin;

import net.minecraft.world.entity.Display;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(Display.BlockDisplay.class)
public interface BlackHoleBlockDisplayAccess {
    @Invoker("setBlockState")
    void avaritia$setBlockState(BlockState state);
}
