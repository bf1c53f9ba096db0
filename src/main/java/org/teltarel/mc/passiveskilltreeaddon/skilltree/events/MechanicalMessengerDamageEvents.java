/*
 * Server-side hooks drive the Mechanical Messenger armor cooldown through ArmorCooldownUtil. Once
 * per server tick, every online player with MechanicalMessengerCooldownBonus and the full
 * MECHANICAL_MESSENGER_SET is passed to tick. Each hurt event on such a player calls
 * reduceCurrentCooldown, and logout calls cleanup. The same TICKS_TO_REDUCE value feeds both the
 * tick path and the hurt path.
 */
package org.teltarel.mc.passiveskilltreeaddon.skilltree.events;

import daripher.skilltree.capability.skill.IPlayerSkills;
import daripher.skilltree.capability.skill.PlayerSkillsProvider;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.teltarel.mc.passiveskilltreeaddon.skilltree.skill.bonus.item.MechanicalMessengerCooldownBonus;
import org.teltarel.mc.passiveskilltreeaddon.skilltree.util.ArmorCooldownUtil;

import ru.xewe.immortal.item.RegisterManagerItems;
import ru.xewe.immortal.item.armor.AbstractRarityArmor;

@Mod.EventBusSubscriber(modid = "passiveskilltreeaddon")
public class MechanicalMessengerDamageEvents {

    /**
     * Twenty ticks, which the hurt comment calls one second at the standard 20 ticks per second.
     * Changing it alters both the tick call and the per-hit reduction.
     */
    private static final int TICKS_TO_REDUCE = 20;

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        MinecraftServer server = event.getServer();

        for (Player player : server.m_6846_().m_11314_()) {
            if (!hasBonus(player)) continue;
            if (!AbstractRarityArmor.isWornFullSetWithSkillEquals(player, RegisterManagerItems.MECHANICAL_MESSENGER_SET)) continue;
            ArmorCooldownUtil.tick(player, TICKS_TO_REDUCE);
        }
    }

    @SubscribeEvent
    public static void onPlayerHurt(LivingHurtEvent event) {
        // Here the player is the victim taken from event.getEntity(), not the attacker, so every
        // hit taken from any source reduces the cooldown once.
        if (!(event.getEntity() instanceof Player player)) return;

        Level world = player.m_9236_();

        if (world.f_46443_) return;
        if (!hasBonus(player)) return;
        if (!AbstractRarityArmor.isWornFullSetWithSkillEquals(player, RegisterManagerItems.MECHANICAL_MESSENGER_SET)) return;

        // Уменьшаем текущий кулдаун на 1 с при получении урона
        ArmorCooldownUtil.reduceCurrentCooldown(player, TICKS_TO_REDUCE);
    }

    /**
     * Private twin of InquisitorCritEvents.hasBonus that matches MechanicalMessengerCooldownBonus
     * instead. A null capability counts as no bonus.
     */
    private static boolean hasBonus(Player player) {
        IPlayerSkills skills = PlayerSkillsProvider.get(player);
        if (skills == null) return false;

        return skills.getPlayerSkills().stream()
                .flatMap(skill -> skill.getBonuses().stream())
                .anyMatch(b -> b instanceof MechanicalMessengerCooldownBonus);
    }

    /**
     * Cleanup is unconditional, so it also runs for players who never had the bonus or the set.
     */
    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        ArmorCooldownUtil.cleanup(event.getEntity());
    }
}
