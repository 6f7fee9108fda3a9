// Stand-in for Forge's ForgeRegistries: only the entity types, which carry their ids.
package net.minecraftforge.registries;

import net.minecraft.world.entity.EntityType;

public class ForgeRegistries {

    public static final EntityTypes ENTITY_TYPES = new EntityTypes();

    public static class EntityTypes {

        public String getKey(EntityType type) {
            return type.id();
        }
    }
}
