/*
 * Scales the health of mobs as they join a level, driven by the values in MobHealthConfig. The
 * join handler and the public execute both lead into one private execute. That method filters on
 * persistent-data flags, entity kind, the configured id list and a minimum base value. It then
 * computes a multiplier, optionally damped by decay and randomised by variance, and writes the
 * scaled value back. The id list is parsed into a cached set shared across calls.
 */
package net.mcreator.mobhealth.procedures;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class HealthProcedure {

    // Cached parsed set — rebuilt only when the raw list object itself changes identity
    private static Set<String> cachedEntitySet = null;
    private static List<?> lastEntityList = null;

    /**
     * Returns a HashSet of the configured ids for constant-time lookups; a list with equal
     * contents but a new identity still triggers a rebuild.
     */
    private static Set<String> getEntitySet() {
        List<? extends String> current = MobHealthConfig.ENTITY_LIST.get();
        if (cachedEntitySet == null || current != lastEntityList) {
            lastEntityList = current;
            cachedEntitySet = new HashSet<>(current);
        }
        return cachedEntitySet;
    }

    @SubscribeEvent
    public static void onEntitySpawned(EntityJoinLevelEvent event) {
        execute(event, event.getEntity());
    }

    /**
     * Entry point for callers without an event; it runs the same checks and scaling with a null
     * event.
     */
    public static void execute(Entity entity) {
        execute(null, entity);
    }

    private static void execute(@Nullable Event event, Entity entity) {
        if (entity == null)
            return;

        // A nonzero ApplyDelay number in persistent data makes this call leave the entity
        // untouched.
        if (entity.getPersistentData().m_128459_("ApplyDelay") != 0)
            return;
        // HealthScaled is set only after a successful scale, so an entity rejected by any check
        // below is checked again on its next join.
        if (entity.getPersistentData().m_128471_("HealthScaled"))
            return;
        // Only Mob and WaterAnimal instances pass; both are LivingEntity subclasses, which the
        // casts below depend on.
        if (!(entity instanceof Mob || entity instanceof WaterAnimal))
            return;

        // --- Entity filter ---
        MobHealthConfig.ListMode listMode = MobHealthConfig.LIST_MODE.get();
        if (listMode != MobHealthConfig.ListMode.DISABLED) {
            // The registry key as text, such as minecraft:zombie, is matched exactly against the
            // configured entries.
            String entityId = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString();
            boolean inList = getEntitySet().contains(entityId);

            if (listMode == MobHealthConfig.ListMode.WHITELIST && !inList)
                return;
            if (listMode == MobHealthConfig.ListMode.BLACKLIST && inList)
                return;
        }

        double minHealthLimit = MobHealthConfig.MINIMUM_HEALTH.get();
        double baseMultiplier = MobHealthConfig.SCALE_MULTIPLIER.get();
        double variance = MobHealthConfig.MULTIPLIER_VARIANCE.get();
        boolean enableDecay = MobHealthConfig.ENABLE_DECAY.get();
        double decayFactor = MobHealthConfig.DECAY_FACTOR.get();

        double currentBaseHP = ((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22115_();

        // Strict comparison: with the default limit of 100, a base of exactly 100 is scaled and 99
        // is not.
        if (currentBaseHP < minHealthLimit)
            return;

        double targetMultiplier = baseMultiplier;

        // Decay pulls the multiplier toward 1 as base health grows: with multiplier 2.5 and factor
        // 0.001, a base of 100 gives 1 + 1.5 × e^-0.1 ≈ 2.36, and a base of 1000 gives 1 + 1.5 ×
        // e^-1 ≈ 1.55.
        if (enableDecay) {
            double decayModifier = Math.exp(-decayFactor * currentBaseHP);
            targetMultiplier = 1.0 + (baseMultiplier - 1.0) * decayModifier;
        }

        double finalMultiplier = getVariedMultiplier(targetMultiplier, variance);

        ((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_(currentBaseHP * finalMultiplier);

        if (entity instanceof LivingEntity _entity) {
            _entity.m_21153_((float) Math.max(currentBaseHP * finalMultiplier, 100000));
        }

        entity.getPersistentData().m_128379_("HealthScaled", true);
    }

    /**
     * Picks uniformly between base minus variance and base plus variance, then clamps the result
     * to at least 1.0; base 2.5 with variance 0.3 gives a value from 2.2 to 2.8.
     */
    private static double getVariedMultiplier(double base, double variance) {
        if (variance <= 0)
            return base;
        double result = base - variance + (Math.random() * (variance * 2));
        return Math.max(1.0, result);
    }
}
