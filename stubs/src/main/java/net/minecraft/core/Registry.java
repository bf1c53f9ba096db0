// Stand-in for Minecraft's Registry: ids to values and back.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> key();

    /** get: null when nothing is registered under the id. */
    T m_7745_(ResourceLocation id);

    /** getKey: null for an unregistered value. */
    ResourceLocation m_7981_(T value);

    <V extends T> V register(ResourceLocation id, V value);
}
