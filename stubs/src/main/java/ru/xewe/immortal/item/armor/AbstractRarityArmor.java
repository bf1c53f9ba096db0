// Stand-in for the Immortal mod's AbstractRarityArmor: a piece of one of its armour sets.
package ru.xewe.immortal.item.armor;

import java.util.List;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class AbstractRarityArmor extends ArmorItem {
    public AbstractRarityArmor(ArmorItem.Type type) {
        super(type, new Item.Properties().m_41487_(1));
    }

    /** True when every armour slot holds a piece of the set. */
    public static boolean isWornFullSetWithSkillEquals(Player player, List<Item> set) {
        for (ItemStack stack : player.m_6168_()) {
            if (set.stream().noneMatch(stack::m_150930_)) return false;
        }
        return true;
    }
}
