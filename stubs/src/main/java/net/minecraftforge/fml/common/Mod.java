// Stand-in for Forge's Mod annotation: its value is the mod id.
package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {

    String value();

    /** Registers the class's SubscribeEvent methods on the bus it names. */
    @Retention(RetentionPolicy.RUNTIME)
    @interface EventBusSubscriber {

        Bus bus() default Bus.FORGE;

        /** FORGE is the game bus; MOD is the mod's own, for its lifecycle events. */
        enum Bus {
            FORGE, MOD
        }
    }
}
