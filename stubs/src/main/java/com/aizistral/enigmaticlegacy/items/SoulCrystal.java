// Stand-in for Enigmatic Legacy's Soul Crystal: the crystal a cursed player loses on death.
package com.aizistral.enigmaticlegacy.items;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SoulCrystal extends EnigmaticItem {
    public ItemStack createCrystalFrom(Player player) {
        return new ItemStack(this);
    }
}
