// Stand-in for Passive Skill Tree's SkillTreeWidgets: the skill tree screen's buy and learn logic.
package daripher.skilltree.client.widget;

import daripher.skilltree.capability.skill.PlayerSkillsProvider;
import daripher.skilltree.client.widget.skill.SkillButton;
import daripher.skilltree.config.ServerConfig;
import daripher.skilltree.skill.PassiveSkillTree;
import net.minecraft.client.player.LocalPlayer;

public class SkillTreeWidgets {
    private final PassiveSkillTree skillTree;
    private final LocalPlayer player;
    public int experience;

    public SkillTreeWidgets(PassiveSkillTree skillTree, LocalPlayer player) {
        this.skillTree = skillTree;
        this.player = player;
    }

    public boolean canBuySkillPoint(int currentLevel) {
        return experience >= ServerConfig.getSkillPointCost(currentLevel);
    }

    public void skillButtonPressed(SkillButton button) {
        // In this stub, the skill is learned at once, with no skill point check and no message to
        // the server as in the mod.
        PlayerSkillsProvider.get(player).learnSkill(button.getSkill());
    }
}
