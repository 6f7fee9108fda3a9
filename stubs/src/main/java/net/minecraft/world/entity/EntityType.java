// Stand-in for Minecraft's EntityType: a kind of entity, known by its registry id.
package net.minecraft.world.entity;

/**
 * @param id the registry id, as namespace:path
 */
public record EntityType(String id) {
}
