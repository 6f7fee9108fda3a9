/*
 * Creates a default scaling config during mod common setup. When the JSON file is absent from the
 * game directory's config folder, it is created and filled with a pretty-printed object holding a
 * usage note, a threshold of 150 and a multiplier of 1. An existing file is left untouched.
 */
package net.mcreator.mobhealth.procedures;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.annotation.Nullable;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Registers on the mod event bus, so the static init method receives the common setup event.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ConfigProcedure {

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		execute();
	}

	public static void execute() {
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		JsonObject jsonObject = new JsonObject();

		File scalingFile = new File(FMLPaths.GAMEDIR.get().toString() + "/config/", "MobHealth_ScaleConfig.json");

		// The file's contents are never read here; only its absence triggers writing.
		if (!scalingFile.exists()) {
			try {
				// Creating the config folder first lets createNewFile succeed; an IOException is
				// only printed, and the write is still attempted.
				scalingFile.getParentFile().mkdirs();
				scalingFile.createNewFile();
			} catch (IOException exception) {
				exception.printStackTrace();
			}

			jsonObject.addProperty("How to use the Config", "The Maximum health value is the lowest health a mob can have and still get the health multiplier (if hp is greater than or equal to the value than health is multiplied with the Scale multiplier value.");
			jsonObject.addProperty("Maximum Health", 150);
			jsonObject.addProperty("Scale multiplier", 1);

			Gson gson = new GsonBuilder().setPrettyPrinting().create();
			try {
				FileWriter fileWriter = new FileWriter(scalingFile);
				fileWriter.write(gson.toJson(jsonObject));
				fileWriter.close();
			} catch (IOException exception) {
				exception.printStackTrace();
			}
		}


	}
}
