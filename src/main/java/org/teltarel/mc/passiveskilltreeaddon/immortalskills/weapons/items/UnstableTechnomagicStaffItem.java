/*
 * A sword-based item whose tooltip reports two values read from the stack's NBT: a count of unique
 * kills shown out of 10, and a flat bonus damage. When a tag exists it also adds a self-hit
 * warning. A stack with no tag gets two default lines instead. This class only reads these keys
 * and never writes them.
 */
package org.teltarel.mc.passiveskilltreeaddon.immortalskills.weapons.items;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class UnstableTechnomagicStaffItem extends SwordItem {

    /**
     * Same key name as the kill list in TechnomagicStaffItem, so both items read kill data stored
     * under "UniqueKills".
     */
    private static final String TAG_UNIQUE_KILLS = "UniqueKills";
    private static final String TAG_BONUS_DAMAGE = "BonusDamage";

    /**
     * Unlike TechnomagicStaffItem, the tier and the damage and speed modifiers come from the
     * caller.
     */
    public UnstableTechnomagicStaffItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        CompoundTag tag = stack.m_41783_();
        if (tag != null) {
            // 8 is the string tag type
            ListTag list = tag.m_128437_(TAG_UNIQUE_KILLS, 8);
            int uniqueKills = list.size();
            // An absent key reads as 0, giving "+0".
            int bonusDamage = tag.m_128451_(TAG_BONUS_DAMAGE);
            tooltip.add(Component.m_237115_("tooltip.passiveskilltreeaddon.unstable_technomagic_staff.unique_kills")
                    .m_130940_(ChatFormatting.GRAY)
                    .m_7220_(Component.m_237113_(uniqueKills + "/10").m_130940_(ChatFormatting.YELLOW)));
            tooltip.add(Component.m_237115_("tooltip.passiveskilltreeaddon.unstable_technomagic_staff.bonus_damage")
                    .m_130940_(ChatFormatting.GRAY)
                    .m_7220_(Component.m_237113_("+" + bonusDamage).m_130940_(ChatFormatting.RED)));
            tooltip.add(Component.m_237113_(""));
            // The self-hit warning appears only on stacks that have a tag.
            tooltip.add(Component.m_237115_("tooltip.passiveskilltreeaddon.unstable_technomagic_staff.self_hit_chance")
                    .m_130944_(ChatFormatting.DARK_RED, ChatFormatting.ITALIC));
        } else {
            // Without a tag, only the default translation keys are shown, with no numbers and no
            // self-hit warning.
            tooltip.add(Component.m_237115_("tooltip.passiveskilltreeaddon.unstable_technomagic_staff.unique_kills_default")
                    .m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("tooltip.passiveskilltreeaddon.unstable_technomagic_staff.bonus_damage_default")
                    .m_130940_(ChatFormatting.GRAY));
        }
    }
}
