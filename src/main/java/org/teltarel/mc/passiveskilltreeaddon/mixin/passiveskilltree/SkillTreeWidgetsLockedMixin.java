package org.teltarel.mc.passiveskilltreeaddon.mixin.passiveskilltree;

import daripher.skilltree.capability.skill.IPlayerSkills;
import daripher.skilltree.capability.skill.PlayerSkillsProvider;
import daripher.skilltree.client.widget.SkillTreeWidgets;
import daripher.skilltree.client.widget.skill.SkillButton;
import daripher.skilltree.skill.PassiveSkill;
import daripher.skilltree.skill.PassiveSkillTree;

import java.util.List;

import net.minecraft.client.player.LocalPlayer;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Once any skill is learned, only trees holding at least one learned skill accept button presses.
 * A skill found in several trees keeps all of them open.
 */
@Mixin(value = SkillTreeWidgets.class, remap = false)
public class SkillTreeWidgetsLockedMixin {

    @Shadow
    @Final
    private PassiveSkillTree skillTree;
    @Shadow
    @Final
    private LocalPlayer player;

    /**
     * Cancelling at HEAD skips the whole original handler, including any purchase it would make.
     */
    @Inject(method = "skillButtonPressed", at = @At("HEAD"), cancellable = true, remap = false)
    private void passiveskilltreeaddon$blockLockedTree(SkillButton button, CallbackInfo ci) {
        IPlayerSkills playerSkills = PlayerSkillsProvider.get(player);
        List<PassiveSkill> learnedSkills = playerSkills.getPlayerSkills();

        // If no skills are learned, all trees are unlocked (proceed with the original
        // method)
        if (learnedSkills.isEmpty()) {
            // A player with no skills may start in any tree.
            return;
        }

        // Check if any learned skill is present in this tree
        boolean hasSkillsInThisTree = learnedSkills.stream()
                .anyMatch(skill -> skillTree.getSkillIds().contains(skill.getId()));

        // If we have skills learned, but NONE of them are in this tree, then this tree
        // is LOCKED and the button press is cancelled.
        if (!hasSkillsInThisTree) {
            ci.cancel();
        }
    }
}
