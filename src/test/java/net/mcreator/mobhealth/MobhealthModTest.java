package net.mcreator.mobhealth;

import static net.mcreator.mobhealth.procedures.MobHealthConfig.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.Gson;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.mobhealth.procedures.ConfigProcedure;
import net.mcreator.mobhealth.procedures.HealthProcedure;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.fml.loading.GameHost;

class MobhealthModTest {

    /**
     * A mob at 100 max health; the tests expect it to reach 250 under the default 2.5 multiplier.
     */
    private static final String RAVAGER = "mob:minecraft:ravager:100";

    @TempDir
    Path dir;

    private Path config(String name) {
        return dir.resolve("config/" + name);
    }

    @BeforeEach
    void load() throws Exception {
        GameHost.load(dir);
        // Without this, random variance and decay would move the multiplier, and the exact 250
        // checks could fail.
        MULTIPLIER_VARIANCE.set(0.0);
        ENABLE_DECAY.set(false);
    }

    /**
     * Calls the procedure directly, without posting the join event.
     */
    private static LivingEntity join(String entity) {
        LivingEntity living = GameHost.spawn(entity);
        HealthProcedure.execute(living);
        return living;
    }

    private static double maxHealth(LivingEntity living) {
        return living.m_21051_(Attributes.f_22276_).m_22115_();
    }

    private static boolean scaled(LivingEntity living) {
        return living.getPersistentData().m_128471_("HealthScaled");
    }

    @Test
    void startWiresEveryJob() throws Exception {
        assertTrue(Files.exists(config("mobhealth-common.toml")));
        assertTrue(Files.exists(config("MobHealth_ScaleConfig.json")));
        // These go through the game bus, so this also checks that the mod's subscriber is
        // registered: 100 × 2.5 = 250, while the 20-health zombie is left alone.
        LivingEntity strong = GameHost.spawn(RAVAGER);
        LivingEntity weak = GameHost.spawn("mob:minecraft:zombie:20");
        GameHost.join(strong);
        GameHost.join(weak);
        assertEquals(250, maxHealth(strong));
        assertEquals(20, maxHealth(weak));
    }

    @Test
    void missingConfigIsWrittenWithDefaultsAndComments() throws Exception {
        String text = Files.readString(config("mobhealth-common.toml"));
        for (String line : List.of("[scaling]", "#Base multiplier applied to max health.", "scaleMultiplier = 2.5",
                "[filter]", "listMode = \"DISABLED\""))
            assertTrue(text.contains(line), line);
    }

    @Test
    void editedValuesAreReadBackAndBrokenOnesReset() throws Exception {
        Path toml = config("mobhealth-common.toml");
        // The test expects 0.5 to break the multiplier's rule and be reset to 2.5, while 50.0, the
        // list mode and the list are read back as written.
        Files.writeString(toml, "[scaling]\nscaleMultiplier = 0.5\nmaximumHealth = 50.0\n"
                + "[filter]\nlistMode = \"WHITELIST\"\nentityList = [\"minecraft:zombie\"]\n");
        GameHost.load(dir);
        assertEquals(2.5, SCALE_MULTIPLIER.get());
        assertEquals(50.0, MINIMUM_HEALTH.get());
        assertEquals(ListMode.WHITELIST, LIST_MODE.get());
        assertEquals(List.of("minecraft:zombie"), ENTITY_LIST.get());
        // An id without a namespace fails the element check, so the whole list goes back to its
        // empty default.
        Files.writeString(toml, "[filter]\nentityList = [\"zombie\"]\n");
        GameHost.load(dir);
        assertEquals(List.of(), ENTITY_LIST.get());
    }

    @Test
    void jsonDefaultsAreWrittenOnlyWhenMissing() throws Exception {
        Path json = config("MobHealth_ScaleConfig.json");
        assertEquals(Set.of("How to use the Config", "Maximum Health", "Scale multiplier"),
                new Gson().fromJson(Files.readString(json), Map.class).keySet());
        // A file that already exists, even an empty object, must not be overwritten.
        Files.writeString(json, "{}");
        ConfigProcedure.execute();
        assertEquals("{}", Files.readString(json));
    }

    @Test
    void mobAtThresholdIsScaledOnceToFullHealth() {
        LivingEntity mob = join(RAVAGER);
        assertEquals(250, maxHealth(mob));
        assertEquals(250, mob.getHealth());
        assertTrue(scaled(mob));
        // The flag stops a second pass, which would give 625.
        HealthProcedure.execute(mob);
        assertEquals(250, maxHealth(mob));
    }

    @Test
    void weakMobsAndNonMobsAreLeftUnmarked() {
        LivingEntity weak = join("mob:minecraft:zombie:99");
        // At 99 the zombie stays below the threshold the tests assume, and the armor stand is not
        // a Mob, so its 200 is untouched.
        LivingEntity stand = join("living:minecraft:armor_stand:200");
        assertEquals(99, maxHealth(weak));
        assertEquals(200, maxHealth(stand));
        assertFalse(scaled(weak) || scaled(stand));
    }

    @Test
    void delayedMobIsScaledOnceTheDelayIsOver() {
        LivingEntity mob = GameHost.spawn(RAVAGER);
        // A delay of 5 holds scaling off; once it reads 0, the next call scales.
        mob.getPersistentData().put("ApplyDelay", 5.0);
        HealthProcedure.execute(mob);
        assertEquals(100, maxHealth(mob));
        assertFalse(scaled(mob));
        mob.getPersistentData().put("ApplyDelay", 0.0);
        HealthProcedure.execute(mob);
        assertEquals(250, maxHealth(mob));
    }

    @Test
    void decayLowersTheMultiplierForHighHealth() {
        ENABLE_DECAY.set(true);
        // At 1000 max health, decay cuts the multiplier from 2.5 to about 1.55.
        assertEquals(1.55, maxHealth(join("mob:minecraft:ravager:1000")) / 1000, 0.01);
    }

    @Test
    void varianceStaysInRangeAndNeverBelowOne() {
        SCALE_MULTIPLIER.set(1.0);
        MULTIPLIER_VARIANCE.set(0.5);
        // Fifty draws, since the multiplier is random: with base 1 and variance 0.5, each must
        // land in [1, 1.5).
        for (int i = 0; i < 50; i++) {
            double multiplier = maxHealth(join(RAVAGER)) / 100;
            assertTrue(multiplier >= 1 && multiplier < 1.5, "multiplier " + multiplier);
        }
    }

    @Test
    void filterModesCompareFullIds() {
        ENTITY_LIST.set(List.of("minecraft:ravager"));
        // Same path in another namespace; matching on the full id keeps this one off the list.
        String other = "mob:othermod:ravager:100";
        LIST_MODE.set(ListMode.WHITELIST);
        assertTrue(scaled(join(RAVAGER)));
        assertFalse(scaled(join(other)));
        LIST_MODE.set(ListMode.BLACKLIST);
        assertFalse(scaled(join(RAVAGER)));
        assertTrue(scaled(join(other)));
        LIST_MODE.set(ListMode.DISABLED);
        assertTrue(scaled(join(RAVAGER)));
    }
}
