// Stand-in for Minecraft's EntityType; a few vanilla types are registered under minecraft:*.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class EntityType<T extends Entity> {
    public static final EntityType<Entity> ZOMBIE = vanilla("zombie");
    public static final EntityType<Entity> SKELETON = vanilla("skeleton");
    public static final EntityType<Entity> CREEPER = vanilla("creeper");
    public static final EntityType<Entity> SPIDER = vanilla("spider");
    public static final EntityType<Entity> PIG = vanilla("pig");
    public static final EntityType<Entity> WOLF = vanilla("wolf");
    public static final EntityType<Entity> ENDER_DRAGON = vanilla("ender_dragon");
    public static final EntityType<Entity> PLAYER = vanilla("player");

    private static EntityType<Entity> vanilla(String name) {
        // Registers a bare type with no factory, size or category, only its registry entry.
        return BuiltInRegistries.ENTITY_TYPE.register(new ResourceLocation("minecraft", name), new EntityType<>());
    }
}
