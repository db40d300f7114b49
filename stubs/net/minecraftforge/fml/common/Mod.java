/*
 * Stand-in for the host (Forge): marks a mod's main class, which the loader constructs.
 */
package net.minecraftforge.fml.common;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String value();
}
