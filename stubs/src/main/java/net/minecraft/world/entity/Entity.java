// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;

public class Entity {

    private final EntityType type;
    private final CompoundTag persistentData = new CompoundTag();

    /**
     * Takes only the type, unlike Minecraft's constructor, which also needs the level.
     */
    public Entity(EntityType type) {
        this.type = type;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    /** The entity's type. */
    public EntityType m_6095_() {
        return type;
    }
}
