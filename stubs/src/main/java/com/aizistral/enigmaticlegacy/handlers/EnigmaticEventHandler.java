// Stand-in for Enigmatic Legacy's EnigmaticEventHandler: the cursed ring's insomnia and effect denial.
package com.aizistral.enigmaticlegacy.handlers;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EnigmaticEventHandler {
    public static final EnigmaticEventHandler INSTANCE = new EnigmaticEventHandler();

    // Insomnia: the cursed one's count of ticks without rest goes up.
    @SubscribeEvent
    public void onPlayerTick(LivingEvent.LivingTickEvent event) {
        if (event.getEntity() instanceof Player player && SuperpositionHandler.isTheCursedOne(player)) {
            CompoundTag data = player.getPersistentData();
            data.m_128405_("TicksWithoutRest", data.m_128451_("TicksWithoutRest") + 1);
        }
    }

    // The cursed one is denied every effect.
    @SubscribeEvent
    public void onApplyPotion(MobEffectEvent.Applicable event) {
        if (event.getEntity() instanceof Player player && SuperpositionHandler.isTheCursedOne(player)) {
            event.setResult(Event.Result.DENY);
        }
    }
}
