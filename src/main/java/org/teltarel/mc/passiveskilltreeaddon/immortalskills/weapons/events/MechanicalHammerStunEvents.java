/*
 * Counts server-side hits made by players holding the Mechanical Hammer and stuns the target on
 * every fifth hit. Two maps keyed by the attacker's UUID hold the shared state: HIT_COUNTER keeps
 * the hits since the last stun and LAST_HIT_TIME the game time of the latest hit. The tick handler
 * drops both entries once 120 ticks pass without a hit, and logout drops them too. Each counted
 * hit also marks the player for MechanicalHammerCooldownVisualFix.
 */
package org.teltarel.mc.passiveskilltreeaddon.immortalskills.weapons.events;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ru.xewe.immortal.item.weapons.MechanicalHummer;

@Mod.EventBusSubscriber
public class MechanicalHammerStunEvents {

    private static final int HITS_FOR_STUN = 5;
    private static final int STUN_DURATION = 60; // 3 seconds
    private static final int RESET_TIME = 120; // 6 seconds (without hits)

    /**
     * The count belongs to the attacker, not the target. Five hits spread over different mobs
     * still stun whichever mob takes the fifth.
     */
    private static final Map<UUID, Integer> HIT_COUNTER = new HashMap<>();
    private static final Map<UUID, Long> LAST_HIT_TIME = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerAttack(LivingHurtEvent event) {
        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        if (!(player.m_21205_().m_41720_() instanceof MechanicalHummer)) return;

        // Server side only
        if (player.m_9236_().f_46443_) return;
        // Marking happens on every server-side hammer hit, before the counter logic, whether or
        // not this hit stuns.
        MechanicalHammerCooldownVisualFix.mark(player);

        UUID playerId = player.m_20148_();
        long currentTime = player.m_9236_().m_46467_();

        // Update last hit time
        LAST_HIT_TIME.put(playerId, currentTime);

        // The fourth hit stores 4. The fifth reaches 5, stuns the entity being hurt and stores 0,
        // so the next stun needs five more hits.
        int hits = HIT_COUNTER.getOrDefault(playerId, 0) + 1;
        
        if (hits >= HITS_FOR_STUN) {
            applyStun(event.getEntity());
            // The counter resets even if applyStun found no stun effect to apply.
            HIT_COUNTER.put(playerId, 0); // Reset counter
        } else {
            HIT_COUNTER.put(playerId, hits);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        
        // Server side only
        if (event.player.m_9236_().f_46443_) return;
        
        Player player = event.player;
        UUID playerId = player.m_20148_();
        
        // Players who have never hit with the hammer, or whose entries were already cleared, are
        // skipped.
        if (!HIT_COUNTER.containsKey(playerId)) return;
        
        // Check if enough time has passed since last hit to reset counter
        Long lastHitTime = LAST_HIT_TIME.get(playerId);
        if (lastHitTime == null) return;
        
        long currentTime = player.m_9236_().m_46467_();
        // The comparison is strict. After a hit at time 1000, the entries are cleared on the first
        // end-of-tick where the time is 1121 or later.
        if (currentTime - lastHitTime > RESET_TIME) {
            HIT_COUNTER.remove(playerId);
            LAST_HIT_TIME.remove(playerId);
        }
    }

    private static void applyStun(LivingEntity target) {
        // The stun comes from another mod's effect registry. When either lookup yields null,
        // nothing is applied.
        ResourceLocation stunRL = ResourceLocation.m_135820_("born_in_chaos_v1:stun");
        if (stunRL == null) return;

        MobEffect stunEffect = BuiltInRegistries.f_256974_.m_7745_(stunRL);
        if (stunEffect == null) return;

        // Amplifier 0 is the base level; the flags mark the effect as not ambient, with visible
        // particles and a shown icon.
        target.m_7292_(new MobEffectInstance(
                stunEffect,
                STUN_DURATION,
                0,
                false,
                true,
                true
        ));
    }

    // Clean up on player logout
    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        UUID playerId = event.getEntity().m_20148_();
        // Both maps must be cleared together; the tick handler only checks LAST_HIT_TIME for
        // players present in HIT_COUNTER.
        HIT_COUNTER.remove(playerId);
        LAST_HIT_TIME.remove(playerId);
    }
}
