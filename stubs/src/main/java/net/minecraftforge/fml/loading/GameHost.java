// Stand-in host for the loader and the game: loads the mod from the classes folder that holds its
// META-INF/mods.toml, then has entities join a level.
package net.minecraftforge.fml.loading;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLConstructModEvent;

public class GameHost {

    private static final List<Class<?>> modBus = new ArrayList<>();
    private static final List<Class<?>> gameBus = new ArrayList<>();

    /** Arguments: the game folder, then entities as kind (mob, water, living):namespace:path:maxHealth. */
    public static void main(String[] args) throws Exception {
        load(Paths.get(args[0]));
        for (int i = 1; i < args.length; i++) {
            try {
                LivingEntity entity = spawn(args[i]);
                String before = health(entity);
                join(entity);
                System.out.println(args[i] + ": " + before + " -> " + health(entity));
            } catch (IllegalArgumentException e) {
                System.out.println("skipped " + args[i] + ": " + e.getMessage());
            }
        }
    }

    private static String health(LivingEntity entity) {
        return String.format("max health %.1f, health %.1f", entity.m_21051_(Attributes.f_22276_).m_22115_(),
                entity.getHealth());
    }

    /** Creates an entity at full health from kind:namespace:path:maxHealth. */
    public static LivingEntity spawn(String arg) {
        String[] parts = arg.split(":");
        if (parts.length != 4)
            throw new IllegalArgumentException("expected kind:namespace:path:maxHealth");
        EntityType type = new EntityType(parts[1] + ":" + parts[2]);
        double maxHealth = Double.parseDouble(parts[3]);
        return switch (parts[0]) {
            case "mob" -> new Mob(type, maxHealth);
            case "water" -> new WaterAnimal(type, maxHealth);
            case "living" -> new LivingEntity(type, maxHealth);
            default -> throw new IllegalArgumentException("unknown kind " + parts[0]);
        };
    }

    /** Posts EntityJoinLevelEvent on the game bus. */
    public static void join(LivingEntity entity) throws Exception {
        post(gameBus, new EntityJoinLevelEvent(entity));
    }

    /** Finds the mod named in mods.toml and its subscribers, constructs it and sets it up. */
    public static void load(Path gameDir) throws Exception {
        FMLPaths.GAMEDIR.set(gameDir);
        Path modsToml = Paths.get(GameHost.class.getResource("/META-INF/mods.toml").toURI());
        // Only the first mod listed in mods.toml is loaded, whereas Forge loads each one.
        List<Config> mods = new TomlParser().parse(Files.readString(modsToml)).get("mods");
        String modId = mods.get(0).get("modId");
        Path root = modsToml.getParent().getParent();
        modBus.clear();
        gameBus.clear();
        Class<?> modClass = null;
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                Class<?> c = Class.forName(root.relativize(file).toString().replace(".class", "")
                        .replace(File.separatorChar, '.'));
                Mod mod = c.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId))
                    modClass = c;
                Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
                // Every class under the folder with the annotation is registered, without the mod
                // id and side checks Forge applies.
                if (subscriber != null)
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : gameBus).add(c);
            }
        }
        ModLoadingContext.activeMod = modId;
        modClass.getDeclaredConstructor().newInstance();
        post(modBus, new FMLConstructModEvent());
        post(modBus, new FMLCommonSetupEvent());
    }

    /** Calls each SubscribeEvent method of the bus's classes that takes the event. */
    private static void post(List<Class<?>> bus, Event event) throws Exception {
        for (Class<?> c : bus)
            for (Method m : c.getMethods())
                if (m.isAnnotationPresent(SubscribeEvent.class) && m.getParameterTypes()[0].isInstance(event))
                    m.invoke(null, event);
    }
}
