/*
 * Builds one Forge config specification in a static initialiser, with a scaling section and a
 * filter section. Each value is exposed as a public static handle that HealthProcedure reads when
 * it scales an entity. MobHealthConfigRegistrar registers the finished SPEC. The ranges declared
 * here bound what the scaling code can see; for example, multipliers start at 1.0 and the decay
 * factor at 0.0.
 */
package net.mcreator.mobhealth.procedures;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Common config for mob health scaling and the entity filter.
 */
public class MobHealthConfig {

    // --- Filter modes ---
    public enum ListMode {
        /**
         * With DISABLED, HealthProcedure never builds or consults the cached id set.
         */
        DISABLED,
        WHITELIST,
        BLACKLIST
    }

    /**
     * Built only after both sections are defined and popped; the registrar hands it to Forge as a
     * common config.
     */
    public static final ForgeConfigSpec SPEC;

    // Scaling settings
    public static final ForgeConfigSpec.DoubleValue MINIMUM_HEALTH;
    public static final ForgeConfigSpec.DoubleValue SCALE_MULTIPLIER;
    public static final ForgeConfigSpec.DoubleValue MULTIPLIER_VARIANCE;
    public static final ForgeConfigSpec.BooleanValue ENABLE_DECAY;
    public static final ForgeConfigSpec.DoubleValue DECAY_FACTOR;

    // Filter settings
    public static final ForgeConfigSpec.EnumValue<ListMode> LIST_MODE;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> ENTITY_LIST;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        // push opens the scaling section, and every define until the pop below lands under it.
        builder.comment(
                "MobHealth Scaling Config",
                "Max Health: minimum base HP for scaling to apply.",
                "Scale Multiplier: base buff multiplier.",
                "Multiplier Variance: random +/- range applied to multiplier.",
                "Enable Decay: if true, high-HP mobs receive a reduced buff.",
                "Decay Factor: higher = sharper dropoff for high-HP mobs.")
                .push("scaling");

        // Stored as maximumHealth, though it is the minimum base HP for scaling.
        MINIMUM_HEALTH = builder
                .comment("Minimum base HP a mob must have for scaling to apply.")
                .defineInRange("maximumHealth", 100.0, 1.0, 1_000_000.0);

        // A lower bound of 1.0 keeps both this multiplier and the decayed one derived from it at 1
        // or above, so scaling never lowers health.
        SCALE_MULTIPLIER = builder
                .comment("Base multiplier applied to max health.")
                .defineInRange("scaleMultiplier", 2.5, 1.0, 1000.0);

        // Zero turns off randomness, since getVariedMultiplier returns the target unchanged when
        // variance is at most 0.
        MULTIPLIER_VARIANCE = builder
                .comment("Random variance added/subtracted from the multiplier.")
                .defineInRange("multiplierVariance", 0.3, 0.0, 100.0);

        ENABLE_DECAY = builder
                .comment("If true, very high HP mobs get a reduced multiplier.")
                .define("enableDecay", true);

        // At 0.0 the decay term is e^0 = 1, so enabling decay leaves the multiplier unchanged; at
        // 0.001, a base of about 693 halves the bonus above 1.
        DECAY_FACTOR = builder
                .comment("Controls how sharply the multiplier drops off for high-HP mobs. Higher = sharper.")
                .defineInRange("decayFactor", 0.001, 0.0, 10.0);

        // Closing the scaling section before the filter push keeps the two groups side by side
        // rather than nested.
        builder.pop();

        // ── Filter config ─────────────────────────────────────────────────────
        builder.comment(
                "Entity Filter Config",
                "listMode controls how entityList is applied:",
                "  DISABLED  - the list is ignored; all eligible mobs are scaled (default).",
                "  WHITELIST - ONLY mobs whose registry id is in entityList will be scaled.",
                "  BLACKLIST - mobs whose registry id is in entityList will NOT be scaled.",
                "entityList entries must use the format \"modid:entity_name\", e.g. \"minecraft:zombie\".",
                "You can mix entries from any loaded mod, e.g. [\"minecraft:zombie\", \"alexsmobs:gorilla\"].")
                .push("filter");

        LIST_MODE = builder
                .comment("Filter mode: DISABLED (default), WHITELIST, or BLACKLIST.")
                .defineEnum("listMode", ListMode.DISABLED);

        // The validator accepts only strings containing a colon, matching the namespaced registry
        // ids that HealthProcedure compares against. The default is an empty list, so WHITELIST
        // mode with no entries scales no entity.
        ENTITY_LIST = builder
                .comment(
                        "List of entity ids to whitelist or blacklist, depending on listMode.",
                        "Each entry must be in \"modid:entity_name\" format.",
                        "Example: [\"minecraft:zombie\", \"minecraft:skeleton\", \"alexsmobs:gorilla\"]")
                .defineList("entityList",
                        List.of(),
                        entry -> entry instanceof String s && s.contains(":"));

        builder.pop();

        SPEC = builder.build();
    }
}
