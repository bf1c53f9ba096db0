// Stand-in for Passive Skill Tree's SkillButton: the button of one skill in a tree.
package daripher.skilltree.client.widget.skill;

import daripher.skilltree.skill.PassiveSkill;

public class SkillButton {
    private final PassiveSkill skill;

    public SkillButton(PassiveSkill skill) {
        this.skill = skill;
    }

    public PassiveSkill getSkill() {
        return skill;
    }
}
