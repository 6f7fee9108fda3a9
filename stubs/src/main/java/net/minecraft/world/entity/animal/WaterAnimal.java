// Stand-in for Minecraft's WaterAnimal, a kind of Mob.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public class WaterAnimal extends Mob {

    public WaterAnimal(EntityType type, double maxHealth) {
        super(type, maxHealth);
    }
}
