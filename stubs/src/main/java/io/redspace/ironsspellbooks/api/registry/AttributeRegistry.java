// Stand-in for Iron's Spells' AttributeRegistry: its attributes, looked up in the attribute registry.
package io.redspace.ironsspellbooks.api.registry;

import java.util.function.Supplier;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;

public class AttributeRegistry {
    public static final Supplier<Attribute> COOLDOWN_REDUCTION = attribute("cooldown_reduction");
    public static final Supplier<Attribute> LIGHTNING_SPELL_POWER = attribute("lightning_spell_power");

    private static Supplier<Attribute> attribute(String name) {
        ResourceLocation id = new ResourceLocation("irons_spellbooks", name);
        // Gives null while nothing is registered under the id, where Forge's RegistryObject.get
        // throws.
        return () -> BuiltInRegistries.ATTRIBUTE.m_7745_(id);
    }
}
