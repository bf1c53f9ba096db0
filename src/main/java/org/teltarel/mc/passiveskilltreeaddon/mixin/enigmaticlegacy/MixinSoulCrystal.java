/*
 * Makes SoulCrystal.createCrystalFrom return an empty stack, without running its body, for a
 * player who has the ring and the "soul" negation. Any other player gets the method's normal
 * result.
 */
package org.teltarel.mc.passiveskilltreeaddon.mixin.enigmaticlegacy;

import com.aizistral.enigmaticlegacy.items.SoulCrystal;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.teltarel.mc.passiveskilltreeaddon.skilltree.events.CurseEvents;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SoulCrystal.class)
public class MixinSoulCrystal {

    @Inject(method = "createCrystalFrom", at = @At("HEAD"), cancellable = true, remap = false)
    private void onCreateCrystalFrom(Player player, CallbackInfoReturnable<ItemStack> cir) {
        if (CurseEvents.hasRing(player)) {
            if (CurseEvents.hasNegation(player, "soul")) {
                // Setting a return value on a cancellable injection both cancels the method and
                // returns this empty stack to the caller.
                cir.setReturnValue(ItemStack.f_41583_);
            }
        }
    }
}
