/*
 * A staff item that keeps its per-stack state in the stack's NBT tag: an owner name, a list of
 * unique kills, a spell-power bonus, a charge counter with the time of the last charge, and an
 * empowered flag with its start time. The tooltip only reads this state. The static helpers let
 * other code write and query it without knowing the tag keys. The duration getters expose the
 * timing constants, so callers can compare a stored time against their own current time. The item
 * always reports itself as not damageable.
 */
package org.teltarel.mc.passiveskilltreeaddon.immortalskills.weapons.items;

import io.redspace.ironsspellbooks.item.weapons.StaffItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class TechnomagicStaffItem extends StaffItem {

    /**
     * Tag keys shared by the tooltip and the static helpers; renaming one leaves data already
     * saved on existing stacks unread.
     */
    private static final String TAG_OWNER = "Owner";
    private static final String TAG_UNIQUE_KILLS = "UniqueKills";
    private static final String TAG_SPELL_POWER = "SpellPower";
    private static final String TAG_CHARGES = "Charges";
    private static final String TAG_CHARGE_TIME = "ChargeTime";
    private static final String TAG_EMPOWERED = "Empowered";
    private static final String TAG_EMPOWER_TIME = "EmpowerTime";

    /**
     * Used only as the denominator in the kill counter line; nothing in this class caps the length
     * of the kill list.
     */
    private static final int MAX_UNIQUE_KILLS = 99;
    /**
     * Upper bound for the stored charge count in addCharge, and the value getChargesNeeded
     * returns.
     */
    private static final int CHARGES_FOR_EMPOWER = 6;
    /**
     * Returned unchanged by the duration getters; they are compared against whatever time values
     * callers pass in as currentTime.
     */
    private static final int CHARGE_DURATION = 400;
    private static final int EMPOWER_DURATION = 400;

    public TechnomagicStaffItem(Item.Properties properties) {
        // Each instance gets a new TechnomagicStaffTier, which carries the staff's combat numbers
        // and attribute bonuses.
        super(properties, new TechnomagicStaffTier());
    }

    @Override
    public void m_7373_(ItemStack itemStack, Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        super.m_7373_(itemStack, level, tooltipComponents, isAdvanced);
        // The read-only tag lookup returns null for a stack that has never had a tag, so the
        // owner, kill and spell-power lines appear only once some tag exists.
        CompoundTag tag = itemStack.m_41783_();
        if (tag != null) {
            // The owner line is shown only when the key is present, unlike the kill and power
            // lines, which fall back to zero.
            if (tag.m_128441_(TAG_OWNER)) {
                String ownerName = tag.m_128461_(TAG_OWNER);
                tooltipComponents.add(
                        Component.m_237115_("tooltip.passiveskilltreeaddon.technomagic_staff.owner")
                                .m_130940_(ChatFormatting.GRAY)
                                .m_7220_(Component.m_237113_(" " + ownerName)
                                        .m_130940_(ChatFormatting.GOLD))
                );
            }
            // 8 is the string tag type
            ListTag list = tag.m_128437_(TAG_UNIQUE_KILLS, 8);
            // An absent key yields an empty list, so a fresh tag shows "0/99".
            int uniqueKills = list.size();
            tooltipComponents.add(
                    Component.m_237115_("tooltip.passiveskilltreeaddon.technomagic_staff.unique_kills")
                            .m_130940_(ChatFormatting.GRAY)
                            .m_7220_(Component.m_237113_(" " + uniqueKills + "/" + MAX_UNIQUE_KILLS)
                                    .m_130940_(ChatFormatting.YELLOW))
            );
            // An absent key reads as 0, giving "+0%".
            int spellPower = tag.m_128451_(TAG_SPELL_POWER);
            tooltipComponents.add(
                    Component.m_237115_("tooltip.passiveskilltreeaddon.technomagic_staff.spell_power")
                            .m_130940_(ChatFormatting.GRAY)
                            .m_7220_(Component.m_237113_(" +" + spellPower + "%")
                                    .m_130940_(ChatFormatting.AQUA))
            );
        }
        // This blank separator and the unbreakable line are added even when the stack has no tag.
        tooltipComponents.add(Component.m_237113_(""));
        tooltipComponents.add(
                Component.m_237115_("tooltip.passiveskilltreeaddon.technomagic_staff.unbreakable")
                        .m_130944_(ChatFormatting.BLUE, ChatFormatting.ITALIC)
        );
    }

    @Override
    public boolean isDamageable(ItemStack stack) {
        return false;
    }

    public static void setOwner(ItemStack stack, String playerName) {
        // Creates the tag if needed and overwrites any previous owner.
        stack.m_41784_().m_128359_(TAG_OWNER, playerName);
    }

    public static String getOwner(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // Returns an empty string both when there is no tag and when the tag has no owner key.
        return (tag != null) ? tag.m_128461_(TAG_OWNER) : "";
    }

    /**
     * Saturating increment: at 6 charges another call leaves the count at 6 but still refreshes
     * ChargeTime to currentTime.
     */
    public static void addCharge(ItemStack stack, long currentTime) {
        CompoundTag tag = stack.m_41784_();
        int charges = tag.m_128451_(TAG_CHARGES);
        tag.m_128405_(TAG_CHARGES, Math.min(charges + 1, CHARGES_FOR_EMPOWER));
        tag.m_128356_(TAG_CHARGE_TIME, currentTime);
    }

    public static int getCharges(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return (tag != null) ? tag.m_128451_(TAG_CHARGES) : 0;
    }

    /**
     * Does nothing on a stack without a tag. Otherwise it resets the count to 0 and removes the
     * timestamp, so getChargeTime then reads 0.
     */
    public static void clearCharges(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null) {
            tag.m_128405_(TAG_CHARGES, 0);
            tag.m_128473_(TAG_CHARGE_TIME);
        }
    }

    /**
     * Calling this again while already empowered restarts EmpowerTime at the new currentTime.
     */
    public static void setEmpowered(ItemStack stack, long currentTime) {
        CompoundTag tag = stack.m_41784_();
        tag.m_128379_(TAG_EMPOWERED, true);
        tag.m_128356_(TAG_EMPOWER_TIME, currentTime);
    }

    public static boolean isEmpowered(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // False when there is no tag or the flag was never written.
        return (tag != null) && tag.m_128471_(TAG_EMPOWERED);
    }

    public static void clearEmpower(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null) {
            // The flag is kept as false rather than removed, while the timestamp key is deleted.
            tag.m_128379_(TAG_EMPOWERED, false);
            tag.m_128473_(TAG_EMPOWER_TIME);
        }
    }

    public static long getChargeTime(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // Returns 0 when there is no tag and also when no charge time is stored, so callers cannot
        // tell these cases apart.
        return (tag != null) ? tag.m_128454_(TAG_CHARGE_TIME) : 0L;
    }

    public static long getEmpowerTime(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return (tag != null) ? tag.m_128454_(TAG_EMPOWER_TIME) : 0L;
    }

    public static int getChargeDuration() {
        return CHARGE_DURATION;
    }

    public static int getEmpowerDuration() {
        return EMPOWER_DURATION;
    }

    public static int getChargesNeeded() {
        return CHARGES_FOR_EMPOWER;
    }
}
