// Stand-in for Iron's Spells' ISpellContainer: the spell slots an item holds.
package io.redspace.ironsspellbooks.api.spells;

import io.redspace.ironsspellbooks.capabilities.magic.SpellContainer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public interface ISpellContainer {
    static ISpellContainer create(int maxSpells, boolean spellWheel, boolean mustEquip) {
        return new SpellContainer(new SpellContainer.SpellSlot[maxSpells], spellWheel, mustEquip);
    }

    /** Writes the container into the stack's tag under "ISB_Spells". */
    static void set(ItemStack stack, ISpellContainer container) {
        stack.m_41784_().m_128365_("ISB_Spells", container.save());
    }

    ISpellContainerMutable mutableCopy();

    CompoundTag save();
}
