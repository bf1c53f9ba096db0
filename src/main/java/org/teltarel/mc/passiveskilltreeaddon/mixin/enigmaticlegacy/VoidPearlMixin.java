/*
 * Redirects the effect-removal call inside VoidPearl.curioTick so that Cataclysm's ghost sickness
 * and ghost form are never removed by it. Any other effect is still removed through the original
 * call. The redirect applies to every matching removal call within curioTick.
 */
package org.teltarel.mc.passiveskilltreeaddon.mixin.enigmaticlegacy;

import com.aizistral.enigmaticlegacy.items.VoidPearl;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = VoidPearl.class, remap = false)
public class VoidPearlMixin {

    @Unique
    private static final ResourceLocation GHOST_SICKNESS = new ResourceLocation("cataclysm", "ghost_sickness");
    @Unique
    private static final ResourceLocation GHOST_FORM = new ResourceLocation("cataclysm", "ghost_form");

    @Redirect(
            method = "curioTick",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/player/Player;m_21195_(Lnet/minecraft/world/effect/MobEffect;)Z"))
    private boolean preventCataclysmEffectRemoval(Player player, MobEffect effect) {
        ResourceLocation effectId = ForgeRegistries.MOB_EFFECTS.getKey(effect);
        if (GHOST_SICKNESS.equals(effectId) || GHOST_FORM.equals(effectId)) {
            // Returning false tells curioTick that nothing was removed, which matches what
            // happened.
            return false;
        }
        // Performs the original removal and passes its result back unchanged.
        return player.m_21195_(effect);
    }
}
