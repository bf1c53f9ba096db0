// Stand-in for Simply Buttons' ModButtonsWithoutFtb: places its mod buttons, here the skill tree one.
package net.moddercoder.simplybuttons.client.modbuttons;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.ScreenEvent;
import net.moddercoder.simplybuttons.client.util.GuiShower;
import net.moddercoder.simplybuttons.mixin.client.ScreenInvokerAndAccessor;

public class ModButtonsWithoutFtb {
    public static final ModButtonsWithoutFtb INSTANCE = new ModButtonsWithoutFtb();
    private static final ResourceLocation ICON = new ResourceLocation("simplybuttons", "textures/gui/passive_skill_tree.png");
    /** Simply Buttons' setting: whether the skill tree button is shown. */
    public boolean showPassiveSkillTree = true;
    protected ImageButton btnPassiveSkillTree;

    public void placeOrReplaceButtons(Screen screen, ScreenEvent event) {
        if (btnPassiveSkillTree != null) ((ScreenInvokerAndAccessor) screen).invokeRemoveWidget(btnPassiveSkillTree);
        btnPassiveSkillTree = null;
        if (showPassiveSkillTree) {
            btnPassiveSkillTree = screen.addRenderableWidget(new ImageButton(10, 10, 18, 16, 0, 0, 17, ICON, 18, 34,
                b -> GuiShower.openPassiveSkillTree(Minecraft.m_91087_()), Component.m_237113_("Passive Skill Tree")));
        }
    }
}
