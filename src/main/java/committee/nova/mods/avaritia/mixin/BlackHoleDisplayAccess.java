/*
 * Exposes Display's transformation and interpolation setters through an interface Mixin applies to
 * Display, so callers cast a Display to it and call them.
 */
package committee.nova.mods.avaritia.mixin;

import com.mojang.math.Transformation;

import net.minecraft.world.entity.Display;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(Display.class)
public interface BlackHoleDisplayAccess {
    @Invoker("setTransformation")
    void avaritia$setTransformation(Transformation transformation);

    @Invoker("setInterpolationDuration")
    void avaritia$setInterpolationDuration(int ticks);

    @Invoker("setInterpolationDelay")
    void avaritia$restartInterpolation(int delay);
}
