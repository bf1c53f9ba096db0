// Stand-in for Iron's Spells' SchoolRegistry: the schools of magic, in their own registry.
package io.redspace.ironsspellbooks.api.registry;

import io.redspace.ironsspellbooks.api.spells.SchoolType;
import java.util.function.Supplier;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class SchoolRegistry {
    public static final MappedRegistry<SchoolType> REGISTRY =
        BuiltInRegistries.create(ResourceKey.m_135788_(new ResourceLocation("irons_spellbooks", "schools")));
    public static final Supplier<SchoolType> LIGHTNING = school("lightning");
    public static final Supplier<SchoolType> FIRE = school("fire");

    private static Supplier<SchoolType> school(String name) {
        ResourceLocation id = new ResourceLocation("irons_spellbooks", name);
        // Gives null for an unregistered school, where Forge's RegistryObject.get throws.
        return () -> REGISTRY.m_7745_(id);
    }
}
