/*
 * Hooks the end of the button-placing pass in ModButtonsWithoutFtb and swaps its passive skill
 * tree button for one that opens SkillTreeSelectionScreen. The old button is removed from the
 * screen, and its position is read to place the new one 100 px to the right. The new button is
 * then added to the children and narratables lists through ScreenInvokerAndAccessor and to the
 * screen's own list.
 */
package org.teltarel.mc.passiveskilltreeaddon.mixin.simplybuttons;

import daripher.skilltree.client.screen.SkillTreeSelectionScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.ScreenEvent;
import net.moddercoder.simplybuttons.client.modbuttons.ModButtonsWithoutFtb;
import net.moddercoder.simplybuttons.mixin.client.ScreenInvokerAndAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ModButtonsWithoutFtb.class)
public class ButtonHandlerMixin {

    /**
     * Read only after the original method has run, since the injection point is TAIL.
     */
    @Shadow
    protected ImageButton btnPassiveSkillTree;

    /**
     * Replaces the passive skill tree button with a new one that opens the Skill
     * Tree Selection Screen.
     */
    @Inject(method = "placeOrReplaceButtons", at = @At("TAIL"), remap = false)
    private void passiveskilltreeaddon$replaceSkillTreeButton(Screen screen, ScreenEvent event, CallbackInfo ci) {
        // The original method may leave this field unset; with no button there is nothing to
        // remove or to position the new one against.
        if (btnPassiveSkillTree == null) {
            return;
        }

        ScreenInvokerAndAccessor accessor = (ScreenInvokerAndAccessor) screen;

        // Remove the original button
        accessor.invokeRemoveWidget(btnPassiveSkillTree);

        // Position it relative to the old button (offset by 100 px to the right)
        int x = btnPassiveSkillTree.m_252754_() + 100;
        int y = btnPassiveSkillTree.m_252907_();

        // The button is 18 by 16 and drawn from a 19 by 38 texture starting at 0,0; 17 is the
        // vertical step down to the hovered sprite.
        ImageButton newButton = new ImageButton(
                x, y,
                18, 16,
                0, 0, 17,
                ResourceLocation.fromNamespaceAndPath("passiveskilltreeaddon", "textures/gui/weapon_icon.png"),
                19, 38,
                button -> Minecraft.m_91087_().m_91152_(new SkillTreeSelectionScreen()),
                Component.m_237115_("gui.passiveskilltreeaddon.button.open_tree") // Button message
        );

        newButton.m_257544_(Tooltip
                .m_257550_(Component.m_237115_("gui.passiveskilltreeaddon.button.open_tree")));

        // Add the new button
        accessor.getChildren().add(newButton);
        accessor.getNarratables().add(newButton);
        screen.f_169369_.add(newButton);
    }
}
