// Stand-in for Forge's EnchantmentLevelSetEvent: posted when an enchanting table offers a level for an item.
package net.minecraftforge.event.enchanting;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class EnchantmentLevelSetEvent extends Event {
    private final ItemStack item;

    public EnchantmentLevelSetEvent(ItemStack item) {
        this.item = item;
    }

    public ItemStack getItem() {
        return item;
    }
}
