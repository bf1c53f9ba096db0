package org.teltarel.mc.passiveskilltreeaddon.immortalskills.weapons.events;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ru.xewe.immortal.item.weapons.MechanicalHummer;

/**
 * Clears the cooldown of the Mechanical Hammer at the end of the tick after a player is marked,
 * but only if the player is holding the hammer.
 */
@Mod.EventBusSubscriber
public class MechanicalHammerCooldownVisualFix {

    /**
     * Marks are player UUIDs; a mark waits until that player's next END tick, however late.
     */
    private static final Set<UUID> CLEAR_NEXT_TICK = new HashSet<>();

    public static void mark(Player player) {
        CLEAR_NEXT_TICK.add(player.m_20148_());
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Acts once per tick, in the END phase only.
        if (event.phase != TickEvent.Phase.END) return;
        
        Player player = event.player;
        UUID id = player.m_20148_();
        // Marks are made on the server, so only the server's tick uses them up.
        if (player.m_9236_().f_46443_) return;

        // remove() both tests and clears the mark, so each mark acts once and is used up even when
        // no hammer is held.
        if (!CLEAR_NEXT_TICK.remove(id)) return;

        Item item = player.m_21205_().m_41720_();
        if (item instanceof MechanicalHummer) {
            player.m_36335_().m_41527_(item);
        }
    }
}
