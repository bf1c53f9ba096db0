// Stand-in for Iron's Spells' SpellRegistry: the spells, in their own registry, looked up by id.
package io.redspace.ironsspellbooks.api.registry;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class SpellRegistry {
    /**
     * This stub uses a plain MappedRegistry, while the mod builds a Forge registry through
     * DeferredRegister.
     */
    public static final MappedRegistry<AbstractSpell> REGISTRY =
        BuiltInRegistries.create(ResourceKey.m_135788_(new ResourceLocation("irons_spellbooks", "spells")));
    private static final AbstractSpell NONE = new AbstractSpell("irons_spellbooks:none", null, 0) {};

    public static AbstractSpell none() {
        return NONE;
    }

    public static AbstractSpell getSpell(String id) {
        ResourceLocation location = ResourceLocation.m_135820_(id);
        AbstractSpell spell = REGISTRY.m_7745_(location);
        return spell != null ? spell : NONE;
    }
}
