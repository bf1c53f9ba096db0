// Stand-in for Passive Skill Tree's SkillTreeSelectionButton: picks one skill tree on the selection screen.
package daripher.skilltree.client.widget;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class SkillTreeSelectionButton extends Button {
    private static final ResourceLocation TEXTURE = new ResourceLocation("skilltree", "textures/screen/skill_tree_button.png");
    private final ResourceLocation skillTreeId;
    private int lastVariant = -1;

    public SkillTreeSelectionButton(int x, int y, int width, int height, ResourceLocation skillTreeId) {
        // In this stub, pressing the button does nothing, whereas the mod's button opens the
        // chosen skill tree.
        super(x, y, width, height, Component.m_237113_(skillTreeId.toString()), b -> {});
        this.skillTreeId = skillTreeId;
    }

    public ResourceLocation getSkillTreeId() {
        return skillTreeId;
    }

    public void renderBackground(GuiGraphics graphics) {
        lastVariant = this.getTextureVariant();
        graphics.m_280163_(TEXTURE, m_252754_(), m_252907_(), 0, lastVariant * height, width, height, width, height * 3);
    }

    public int getTextureVariant() {
        return !f_93623_ ? 0 : m_198029_() ? 2 : 1;
    }

    /** The variant the last renderBackground drew (0 inactive, 1 normal, 2 hovered), -1 before any. */
    public int lastVariant() {
        return lastVariant;
    }
}
