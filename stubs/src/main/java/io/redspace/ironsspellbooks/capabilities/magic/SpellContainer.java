// Stand-in for Iron's Spells' SpellContainer: fixed slots, each empty or holding a spell at a level.
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.api.spells.ISpellContainerMutable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

public record SpellContainer(SpellSlot[] slots, boolean spellWheel, boolean mustEquip) implements ISpellContainerMutable {
    public record SpellSlot(AbstractSpell spell, int level, boolean locked) {
    }

    @Override
    public ISpellContainerMutable mutableCopy() {
        return new SpellContainer(slots.clone(), spellWheel, mustEquip);
    }

    @Override
    public ISpellContainer toImmutable() {
        return mutableCopy();
    }

    @Override
    public boolean addSpellAtIndex(AbstractSpell spell, int level, int index, boolean locked) {
        if (index < 0 || index >= slots.length || slots[index] != null) return false;
        slots[index] = new SpellSlot(spell, level, locked);
        return true;
    }

    /** {maxSpells, spellWheel, mustEquip, data: [{id, level, index, locked}]} */
    @Override
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("maxSpells", slots.length);
        tag.m_128379_("spellWheel", spellWheel);
        tag.m_128379_("mustEquip", mustEquip);
        ListTag data = new ListTag();
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) continue;
            CompoundTag slot = new CompoundTag();
            slot.m_128359_("id", slots[i].spell().getSpellId());
            slot.m_128405_("level", slots[i].level());
            slot.m_128405_("index", i);
            slot.m_128379_("locked", slots[i].locked());
            data.add(slot);
        }
        tag.m_128365_("data", data);
        return tag;
    }
}
