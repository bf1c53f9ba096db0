// Stand-in for the Immortal mod's Mechanical Hammer (a sword-like weapon).
package ru.xewe.immortal.item.weapons;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;

public class MechanicalHummer extends SwordItem {
    public MechanicalHummer() {
        super(Tiers.NETHERITE, 6, -3.2F, new Item.Properties().m_41487_(1));
    }
}
