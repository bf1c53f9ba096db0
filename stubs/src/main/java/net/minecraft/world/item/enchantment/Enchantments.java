// Stand-in for Minecraft's Enchantments: a few vanilla enchantments, registered under minecraft:*.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * This holds just six of Minecraft's enchantments, all as bare Enchantment objects.
 */
public class Enchantments {
    public static final Enchantment SHARPNESS = register("sharpness");
    public static final Enchantment UNBREAKING = register("unbreaking");
    public static final Enchantment MENDING = register("mending");
    public static final Enchantment FIRE_ASPECT = register("fire_aspect");
    public static final Enchantment LOOTING = register("looting");
    public static final Enchantment KNOCKBACK = register("knockback");

    private static Enchantment register(String name) {
        return BuiltInRegistries.ENCHANTMENT.register(new ResourceLocation("minecraft", name), new Enchantment());
    }
}
