package org.teltarel.mc.passiveskilltreeaddon.skilltree.events;

import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;
import com.aizistral.enigmaticlegacy.items.CursedRing;
import com.aizistral.enigmaticlegacy.registries.EnigmaticItems;

import daripher.skilltree.capability.skill.IPlayerSkills;
import daripher.skilltree.capability.skill.PlayerSkillsProvider;
import daripher.skilltree.skill.PassiveSkill;
import daripher.skilltree.skill.bonus.SkillBonus;

import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.teltarel.mc.passiveskilltreeaddon.skilltree.skill.bonus.player.CurseNegationBonus;

/**
 * Events for Curse Negation logic
 */
@Mod.EventBusSubscriber(modid = "passiveskilltreeaddon")
public class CurseEvents {

    /**
     * Handle Pain Curse Negation (Force of Will) AND Weakness Negation (Force of
     * Power)
     * Force of Will: Reduces damage taken by 50%
     * Force of Power: Compensates for monster damage debuff (restores damage to
     * normal)
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void compensateWeaknessCurse(LivingHurtEvent event) {
        // LOWEST priority lets every other handler adjust or cancel first, so halving and
        // compensation act on the final amount.
        if (event.isCanceled())
            return;

        // === PAIN CURSE NEGATION (Force of Will) ===
        // When player has Cursed Ring and Negates Pain, reduce damage by 50%
        if (event.getEntity() instanceof Player player) {
            // A Player is never a Monster or EnderDragon, so at most one of the two adjustments
            // applies to a single event.
            if (hasRing(player) && hasNegation(player, "pain")) {
                // Halve the damage
                event.setAmount(event.getAmount() / 2.0f);
            }
        }

        // === WEAKNESS CURSE NEGATION (Force of Power) ===
        // Compensates for monster damage debuff (you deal reduced damage to monsters)
        if (!(event.getEntity() instanceof Monster) && !(event.getEntity() instanceof EnderDragon)) {
            return;
        }

        // Only damage whose m_7639_ is a player is compensated.
        if (!(event.getSource().m_7639_() instanceof Player attacker)) {
            return;
        }

        // Must be the cursed one
        if (!SuperpositionHandler.isTheCursedOne(attacker)) {
            return;
        }

        // Must have ring and Force of Power negation
        if (!hasRing(attacker) || !hasNegation(attacker, "weakness")) {
            return;
        }

        // Check for special weapon bypass
        if (isSpecialWeaponBypass(event, attacker)) {
            // Hits with these weapons keep their amount as it is.
            return;
        }

        // Get the debuff multiplier
        float debuffMultiplier = CursedRing.monsterDamageDebuff.getValue().asModifierInverted();

        // Only compensate if debuff exists (multiplier < 1.0)
        if (debuffMultiplier > 0 && debuffMultiplier < 1.0f) {
            // Dividing undoes the debuff: with a multiplier of 0.5, a hit of 6 becomes 12.
            // Multipliers at or above 1, or not above 0, are skipped, which also avoids dividing
            // by zero.
            float compensatedDamage = event.getAmount() / debuffMultiplier;
            event.setAmount(compensatedDamage);
        }
    }

    /**
     * Check if this is a special weapon bypass (The Twist, The Infinitum, Eldritch
     * Pan)
     */
    private static boolean isSpecialWeaponBypass(LivingHurtEvent event, Player attacker) {
        // The bypass needs the m_7640_ of the source to be the attacker itself, in addition to a
        // matching mainhand item.
        if (event.getSource().m_7640_() != attacker)
            return false;
        ItemStack mainhand = attacker.m_21205_();
        return mainhand.m_150930_(EnigmaticItems.THE_TWIST) ||
                mainhand.m_150930_(EnigmaticItems.THE_INFINITUM) ||
                mainhand.m_150930_(EnigmaticItems.ELDRITCH_PAN);
    }

    /**
     * Handle Wrath Curse Negation (Force of Focus)
     */
    @SubscribeEvent
    public static void onTarget(LivingChangeTargetEvent event) {
        // Only neutral mobs are affected. A new player target is cancelled unless the mob's
        // m_21188_ is that same player.
        if (event.getNewTarget() instanceof Player player) {
            if (event.getEntity() instanceof NeutralMob mob) {
                if (hasRing(player) && hasNegation(player, "wrath")) {
                    // If mob is targeting player but shouldn't be (not attacked by them)
                    if (mob.m_21188_() != player) {
                        event.setCanceled(true);
                    }
                }
            }
        }
    }

    /**
     * Handle Fire Curse Negation (Force of Element)
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onPlayerTickStart(TickEvent.PlayerTickEvent event) {
        // This runs first in the START phase, on the server only. onPlayerTickEnd writes the
        // stored count back after all other tick logic, so a count of 80 is stored as 79 and ends
        // the tick at 79, whatever else changed it.
        if (event.phase == TickEvent.Phase.START && !event.player.m_9236_().f_46443_) {
            if (hasRing(event.player) && hasNegation(event.player, "fire")) {
                // Check if we actually have fire ticks
                if (event.player.m_20094_() > 0) {
                    // Store remaining ticks - 1 (so it will reach 0 after we process it)
                    // This ensures fire wears off naturally
                    event.player.getPersistentData().m_128405_("OriginalFireTicks",
                            event.player.m_20094_() - 1);
                }
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onPlayerTickEnd(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().f_46443_) {
            // Apply the modified fire ticks
            Player player = event.player;
            // The key is removed after use, so nothing is written back on ticks where START stored
            // nothing, such as ticks with no fire, ring or negation.
            if (player.getPersistentData().m_128441_("OriginalFireTicks")) {
                int targetTicks = player.getPersistentData().m_128451_("OriginalFireTicks");
                player.m_7311_(targetTicks);
                player.getPersistentData().m_128473_("OriginalFireTicks");
            }
        }
    }

    // ===== HELPER METHODS =====

    public static boolean hasRing(Player player) {
        return SuperpositionHandler.hasCurio(player, EnigmaticItems.CURSED_RING);
    }

    /**
     * This scans every bonus of every learned skill on each call, and it is called from hurt,
     * target and tick events.
     */
    public static boolean hasNegation(Player player, String curseId) {
        try {
            IPlayerSkills skillsData = PlayerSkillsProvider.get(player);
            for (PassiveSkill skill : skillsData.getPlayerSkills()) {
                for (SkillBonus<?> bonus : skill.getBonuses()) {
                    if (bonus instanceof CurseNegationBonus negationBonus) {
                        if (negationBonus.getCurseId().equals(curseId)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Treat any failure as no negation
        }
        // Any exception, including a null curse id hitting equals, ends the scan with false.
        return false;
    }
}
