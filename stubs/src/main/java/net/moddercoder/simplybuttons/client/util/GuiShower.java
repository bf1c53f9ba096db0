// Stand-in for Simply Buttons' GuiShower: opens the screens its buttons lead to.
package net.moddercoder.simplybuttons.client.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class GuiShower {
    /** Opens the default skill tree's screen. */
    public static void openPassiveSkillTree(Minecraft minecraft) {
        if (minecraft != null) minecraft.m_91152_(new Screen(Component.m_237113_("skilltree:main_tree")));
    }
}
