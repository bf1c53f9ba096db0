/*
 * Runs at the start of Enigmatic Legacy's per-entity tick handler. It skips the handler for a
 * player who has the ring and the "insomnia" negation, as reported by CurseEvents. Cancelling at
 * HEAD skips the whole handler body for that tick.
 */
package org.teltarel.mc.passiveskilltreeaddon.mixin.enigmaticlegacy;

import com.aizistral.enigmaticlegacy.handlers.EnigmaticEventHandler;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.teltarel.mc.passiveskilltreeaddon.skilltree.events.CurseEvents;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = EnigmaticEventHandler.class, remap = false)
public class MixinEnigmaticEventHandler {

    /**
     * The full descriptor selects the exact handler overload; remap is off because the target is a
     * mod method.
     */
    @Inject(method = "onPlayerTick(Lnet/minecraftforge/event/entity/living/LivingEvent$LivingTickEvent;)V",
            at = @At("HEAD"),
            cancellable = true,
            remap = false)
    private void cancelInsomniaForPlayer(LivingEvent.LivingTickEvent event, CallbackInfo ci) {
        // Non-player entities always fall through to the original handler.
        if (event.getEntity() instanceof Player player) {
            // The ring check comes first; without the ring, the negation is never consulted.
            if (!CurseEvents.hasRing(player)) {
                return;
            }
            if (CurseEvents.hasNegation(player, "insomnia")) {
                ci.cancel();
            }
        }
    }
}
