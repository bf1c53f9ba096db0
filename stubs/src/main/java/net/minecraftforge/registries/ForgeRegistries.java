// Stand-in for Forge's ForgeRegistries: each one reads the matching built-in registry.
package net.minecraftforge.registries;

import java.util.Iterator;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = wrap(BuiltInRegistries.ITEM);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = wrap(BuiltInRegistries.ENTITY_TYPE);
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = wrap(BuiltInRegistries.f_256974_);

    /**
     * Forge's ForgeRegistries has no such public factory; here every registry field is built
     * through it.
     */
    public static <V> IForgeRegistry<V> wrap(MappedRegistry<V> registry) {
        return new Wrapper<>(registry);
    }

    public record Wrapper<V>(MappedRegistry<V> registry) implements IForgeRegistry<V> {
        @Override
        public V getValue(ResourceLocation key) {
            return registry.m_7745_(key);
        }

        @Override
        public ResourceLocation getKey(V value) {
            return registry.m_7981_(value);
        }

        @Override
        public boolean containsKey(ResourceLocation key) {
            return registry.entries().containsKey(key);
        }

        @Override
        public Iterator<V> iterator() {
            return registry.iterator();
        }
    }
}
