// Stand-in for Enigmatic Legacy's Pearl of the Void: its wearer sheds harmful effects each tick.
package com.aizistral.enigmaticlegacy.items;

import java.util.ArrayList;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class VoidPearl extends EnigmaticItem {
    public void curioTick(Player wearer, ItemStack stack) {
        for (MobEffect effect : new ArrayList<>(wearer.getActiveEffects().keySet())) {
            if (!effect.isBeneficial()) wearer.m_21195_(effect);
        }
    }
}
