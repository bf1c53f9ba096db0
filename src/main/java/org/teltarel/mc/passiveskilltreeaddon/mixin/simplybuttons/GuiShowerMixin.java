package org.teltarel.mc.passiveskilltreeaddon.mixin.simplybuttons;

import daripher.skilltree.client.screen.SkillTreeSelectionScreen;

import net.minecraft.client.Minecraft;
import net.moddercoder.simplybuttons.client.util.GuiShower;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GuiShower.class)
public class GuiShowerMixin {

    /**
     * Overrides the default behavior to open the Skill Tree Selection Screen
     * instead of a specific default tree.
     */
    @Inject(method = "openPassiveSkillTree", at = @At("HEAD"), remap = false, cancellable = true)
    private static void passiveskilltreeaddon$openSelectionScreen(Minecraft minecraft, CallbackInfo ci) {
        // With no client instance, the original method runs unchanged.
        if (minecraft == null) {
            return;
        }

        // We open our own screen
        minecraft.m_91152_(new SkillTreeSelectionScreen());
        // Cancelling stops the original from opening its default tree after the selection screen.
        ci.cancel();
    }
}
