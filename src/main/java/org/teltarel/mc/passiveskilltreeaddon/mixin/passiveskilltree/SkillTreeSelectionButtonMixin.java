package org.teltarel.mc.passiveskilltreeaddon.mixin.passiveskilltree;

import daripher.skilltree.capability.skill.IPlayerSkills;
import daripher.skilltree.capability.skill.PlayerSkillsProvider;
import daripher.skilltree.client.widget.SkillTreeSelectionButton;
import daripher.skilltree.data.reloader.SkillTreesReloader;
import daripher.skilltree.skill.PassiveSkill;
import daripher.skilltree.skill.PassiveSkillTree;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Greys out the tree buttons the player can no longer pick. The lock rule here must match
 * SkillTreeWidgetsLockedMixin, which blocks the actual presses.
 */
@Mixin(value = SkillTreeSelectionButton.class, remap = false)
public class SkillTreeSelectionButtonMixin {

    @Shadow
    @Final
    private ResourceLocation skillTreeId;

    /**
     * The redirect replaces the getTextureVariant call, so every path must return a variant
     * itself: 0 for inactive, otherwise 1 or 2.
     */
    @Redirect(method = "renderBackground", at = @At(value = "INVOKE", target = "Ldaripher/skilltree/client/widget/SkillTreeSelectionButton;getTextureVariant()I"), remap = false)
    private int passiveskilltreeaddon$darkenLockedTrees(SkillTreeSelectionButton instance) {
        // Check if locked
        if (passiveskilltreeaddon$isTreeLocked()) {
            return 0; // Force the inactive variant
        }

        // Default logic
        if (!instance.f_93623_) {
            return 0;
        }
        return instance.m_198029_() ? 2 : 1;
    }

    @Unique
    private boolean passiveskilltreeaddon$isTreeLocked() {
        // This runs on every background render, so the lookup and stream repeat each frame.
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) {
            return false; // Default to unlocked if no player
        }

        IPlayerSkills playerSkills = PlayerSkillsProvider.get(player);
        List<PassiveSkill> learnedSkills = playerSkills.getPlayerSkills();

        // If no skills are learned, all trees are unlocked
        if (learnedSkills.isEmpty()) {
            return false;
        }

        // A tree id the reloader does not know is drawn unlocked instead of failing the render.
        PassiveSkillTree thisTree = SkillTreesReloader.getSkillTreeById(skillTreeId);
        if (thisTree == null) {
            return false; // safe default
        }

        // Check if any learned skill is present in this tree
        boolean hasSkillsInThisTree = learnedSkills.stream()
                .anyMatch(skill -> thisTree.getSkillIds().contains(skill.getId()));

        // Unlocked only if we have skills in this tree. Otherwise, it's locked.
        return !hasSkillsInThisTree;
    }
}
