/*
 * Runs at the start of Enigmatic Legacy's potion-applicability handler. For Cataclysm's ghost
 * sickness and ghost form effects, it forces the event result to ALLOW and skips the handler, so
 * that handler cannot block them. Every other effect goes through the original handler unchanged.
 */
package org.teltarel.mc.passiveskilltreeaddon.mixin.enigmaticlegacy;

import com.aizistral.enigmaticlegacy.handlers.EnigmaticEventHandler;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = EnigmaticEventHandler.class, remap = false)
public class MixinEnigmaticEventHandlerOnApplyPotion {

    /**
     * Compared against the effect's registry key rather than the effect object.
     */
    private static final ResourceLocation GHOST_SICKNESS = new ResourceLocation("cataclysm", "ghost_sickness");
    private static final ResourceLocation GHOST_FORM = new ResourceLocation("cataclysm", "ghost_form");


    @Inject(method = "onApplyPotion", at = @At("HEAD"), cancellable = true, remap = false)
    private void allowGhostEffects(MobEffectEvent.Applicable event, CallbackInfo ci) {
        // The key can be null for an unregistered effect. Calling equals on the constants then
        // simply returns false instead of throwing.
        ResourceLocation effectId = ForgeRegistries.MOB_EFFECTS.getKey(event.getEffectInstance().m_19544_());
        if (GHOST_SICKNESS.equals(effectId) || GHOST_FORM.equals(effectId)) {
            // The result is set before cancelling. Cancelling only skips the rest of
            // onApplyPotion, so ALLOW reaches the event through the result.
            event.setResult(Event.Result.ALLOW);
            ci.cancel();
        }
    }
}
