// Stand-in for Forge's ModLoadingContext: registering a config loads it from the game folder.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLPaths;

public class ModLoadingContext {

    /** Set by the host to the id of the mod it is constructing. */
    public static String activeMod;

    public static ModLoadingContext get() {
        return new ModLoadingContext();
    }

    /** Loads the spec from config/&lt;mod id&gt;-&lt;type&gt;.toml in the game folder. */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        String name = activeMod + "-" + type.name().toLowerCase() + ".toml";
        spec.load(FMLPaths.GAMEDIR.get().resolve("config").resolve(name));
    }
}
