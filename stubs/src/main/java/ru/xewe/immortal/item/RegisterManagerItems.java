// Stand-in for the Immortal mod's RegisterManagerItems: its engineer staff, hammer and armour sets.
package ru.xewe.immortal.item;

import java.util.List;
import net.minecraft.world.item.ArmorItem.Type;
import net.minecraft.world.item.Item;
import ru.xewe.immortal.item.armor.AbstractRarityArmor;
import ru.xewe.immortal.item.weapons.MechanicalHummer;

public class RegisterManagerItems {
    public static final Item ENGINEER_STAFF = new Item(new Item.Properties().m_41487_(1));
    public static final Item MECHANICAL_HUMMER = new MechanicalHummer();
    public static final Item DARK_ORDEN_INQUISITOR_HELMET = new AbstractRarityArmor(Type.HELMET);
    public static final Item DARK_ORDEN_INQUISITOR_CHESTPLATE = new AbstractRarityArmor(Type.CHESTPLATE);
    public static final Item DARK_ORDEN_INQUISITOR_LEGGINGS = new AbstractRarityArmor(Type.LEGGINGS);
    public static final Item DARK_ORDEN_INQUISITOR_BOOTS = new AbstractRarityArmor(Type.BOOTS);
    public static final Item MECHANICAL_MESSENGER_HELMET = new AbstractRarityArmor(Type.HELMET);
    public static final Item MECHANICAL_MESSENGER_CHESTPLATE = new AbstractRarityArmor(Type.CHESTPLATE);
    public static final Item MECHANICAL_MESSENGER_LEGGINGS = new AbstractRarityArmor(Type.LEGGINGS);
    public static final Item MECHANICAL_MESSENGER_BOOTS = new AbstractRarityArmor(Type.BOOTS);
    /** Helmet, chestplate, leggings, boots. */
    public static final List<Item> DARK_ORDEN_INQUISITOR_SET = List.of(DARK_ORDEN_INQUISITOR_HELMET,
        DARK_ORDEN_INQUISITOR_CHESTPLATE, DARK_ORDEN_INQUISITOR_LEGGINGS, DARK_ORDEN_INQUISITOR_BOOTS);
    public static final List<Item> MECHANICAL_MESSENGER_SET = List.of(MECHANICAL_MESSENGER_HELMET,
        MECHANICAL_MESSENGER_CHESTPLATE, MECHANICAL_MESSENGER_LEGGINGS, MECHANICAL_MESSENGER_BOOTS);
}
