/*
 * Registers the MobHealthConfig spec with Forge as a common config when the mod is constructed, so
 * the values HealthProcedure reads come from that config.
 */
package net.mcreator.mobhealth.procedures;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLConstructModEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MobHealthConfigRegistrar {

    @SubscribeEvent
    public static void onConstructMod(FMLConstructModEvent event) {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, MobHealthConfig.SPEC);
    }
}
