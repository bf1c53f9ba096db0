/*
 * Server-side hooks drive the Inquisitor crit cooldown through InquisitorCooldownUtil. At the end
 * of each server tick, every online player who has the InquisitorCooldownOnCritBonus skill bonus
 * and wears the full DARK_ORDEN_INQUISITOR_SET is passed to tick. Damage dealt by such a player
 * under the crit condition calls reduceOnCrit, and logout calls cleanup. All per-player state
 * lives in InquisitorCooldownUtil, and these handlers only decide when to call it.
 */
package org.teltarel.mc.passiveskilltreeaddon.skilltree.events;

import daripher.skilltree.capability.skill.IPlayerSkills;
import daripher.skilltree.capability.skill.PlayerSkillsProvider;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.teltarel.mc.passiveskilltreeaddon.skilltree.skill.bonus.item.InquisitorCooldownOnCritBonus;
import org.teltarel.mc.passiveskilltreeaddon.skilltree.util.InquisitorCooldownUtil;

import ru.xewe.immortal.item.RegisterManagerItems;
import ru.xewe.immortal.item.armor.AbstractRarityArmor;

@Mod.EventBusSubscriber(modid = "passiveskilltreeaddon")
public class InquisitorCritEvents {

    /**
     * Forge fires this event in both the START and END phases, so filtering on END makes the body
     * run once per server tick rather than twice.
     */
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Уменьшаем тики только в конце тика
        if (event.phase != TickEvent.Phase.END) return;

        MinecraftServer server = event.getServer();

        // Both hasBonus and the full-set test must pass, so a player who loses either one simply
        // stops being ticked; nothing is reset here.
        for (Player player : server.m_6846_().m_11314_()) {
            if (!hasBonus(player)) continue;
            if (!AbstractRarityArmor.isWornFullSetWithSkillEquals(player, RegisterManagerItems.DARK_ORDEN_INQUISITOR_SET)) continue;
            InquisitorCooldownUtil.tick(player);
        }
    }

    @SubscribeEvent
    public static void onEntityHurt(LivingHurtEvent event) {

        // Only damage whose source m_7639_() is a Player counts, and every other hurt event leaves
        // the handler at once.
        if (!(event.getSource().m_7639_() instanceof Player player)) return;

        // Работаем только на сервере
        if (player.m_9236_().f_46443_) return;

        // Крит на земле запрещён
        if (player.f_19789_ > 0 && !player.m_20096_()) {

            if(player.m_21255_())
                return;

            // The bonus and armor checks come after the crit condition, so the skill stream is
            // only walked for qualifying hits, and each qualifying hit calls reduceOnCrit once.
            if (!hasBonus(player)) return;

            if (!AbstractRarityArmor.isWornFullSetWithSkillEquals(player, RegisterManagerItems.DARK_ORDEN_INQUISITOR_SET)) return;

            InquisitorCooldownUtil.reduceOnCrit(player);
        }
    }

    /**
     * Runs for every logout, with no bonus or armor check.
     */
    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        InquisitorCooldownUtil.cleanup(event.getEntity());
    }

    /**
     * Проверяем, есть ли бонус InquisitorCooldownOnCritBonus у игрока.
     */
    public static boolean hasBonus(Player player) {
        // A null skills capability counts as no bonus; otherwise one InquisitorCooldownOnCritBonus
        // in any learned skill is enough, and duplicates change nothing.
        IPlayerSkills skills = PlayerSkillsProvider.get(player);
        if (skills == null) return false;

        return skills.getPlayerSkills().stream()
                .flatMap(skill -> skill.getBonuses().stream())
                .anyMatch(b -> b instanceof InquisitorCooldownOnCritBonus);
    }
}
