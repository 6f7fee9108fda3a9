// Stand-in for Minecraft's AttributeInstance: one entity's value of an attribute.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {

    private double baseValue;

    public AttributeInstance(double baseValue) {
        this.baseValue = baseValue;
    }

    /** Reads the base value. */
    public double m_22115_() {
        return baseValue;
    }

    /** Sets the base value. */
    public void m_22100_(double value) {
        baseValue = value;
    }
}
