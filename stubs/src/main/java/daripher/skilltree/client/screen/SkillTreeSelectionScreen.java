// Stand-in for Passive Skill Tree's SkillTreeSelectionScreen: one button per known skill tree.
package daripher.skilltree.client.screen;

import daripher.skilltree.client.widget.SkillTreeSelectionButton;
import daripher.skilltree.data.reloader.SkillTreesReloader;
import daripher.skilltree.skill.PassiveSkillTree;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class SkillTreeSelectionScreen extends Screen {
    private final List<SkillTreeSelectionButton> buttons = new ArrayList<>();

    public SkillTreeSelectionScreen() {
        super(Component.m_237113_("Skill Trees"));
    }

    @Override
    public void init() {
        addSkillTreeButtons();
    }

    // The int locals stay in this order (i, j, then x): a mixin modifies the third one.
    protected void addSkillTreeButtons() {
        int i = 0;
        int j = 40;
        for (PassiveSkillTree tree : SkillTreesReloader.getSkillTrees()) {
            int x = 10 + i * 110;
            int y = j;
            buttons.add(addRenderableWidget(new SkillTreeSelectionButton(x, y, 100, 20, tree.getId())));
            i++;
        }
    }

    public List<SkillTreeSelectionButton> buttons() {
        return buttons;
    }
}
