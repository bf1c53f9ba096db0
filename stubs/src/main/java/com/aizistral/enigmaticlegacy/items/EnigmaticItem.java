// Stand-in for Enigmatic Legacy's ItemBase: the base of the mod's items.
package com.aizistral.enigmaticlegacy.items;

import net.minecraft.world.item.Item;

public class EnigmaticItem extends Item {
    public EnigmaticItem() {
        super(new Item.Properties().m_41487_(1));
    }
}
