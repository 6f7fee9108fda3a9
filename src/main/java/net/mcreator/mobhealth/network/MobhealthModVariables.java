/*
 * Declares a public static File field and subscribes an init handler to the common setup event on
 * the mod event bus, where mod lifecycle events are posted.
 */
package net.mcreator.mobhealth.network;

import java.io.File;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MobhealthModVariables {

    public static File Scaling = new File("");

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {

    }

}
