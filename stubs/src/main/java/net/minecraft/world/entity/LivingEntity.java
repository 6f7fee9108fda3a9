// Stand-in for Minecraft's LivingEntity: max health and health, held between 0 and the max.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;

public class LivingEntity extends Entity {

    private final AttributeInstance maxHealth;
    private float health;

    /** Starts at full health. */
    public LivingEntity(EntityType type, double maxHealth) {
        super(type);
        this.maxHealth = new AttributeInstance(maxHealth);
        health = (float) maxHealth;
    }

    /** The entity's instance of the attribute; max health is the only one held. */
    public AttributeInstance m_21051_(Attribute attribute) {
        return maxHealth;
    }

    /** Sets the health, held between 0 and the max health. */
    public void m_21153_(float value) {
        health = (float) Math.max(0, Math.min(value, maxHealth.m_22115_()));
    }

    public float getHealth() {
        return health;
    }
}
