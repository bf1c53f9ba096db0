// Stand-in for Passive Skill Tree's IPlayerSkills capability: the skills a player has learned.
package daripher.skilltree.capability.skill;

import daripher.skilltree.skill.PassiveSkill;
import java.util.List;

public interface IPlayerSkills {
    List<PassiveSkill> getPlayerSkills();

    void learnSkill(PassiveSkill skill);
}
