// Stand-in for Passive Skill Tree's PlayerSkillsProvider: one IPlayerSkills per player.
package daripher.skilltree.capability.skill;

import daripher.skilltree.skill.PassiveSkill;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.world.entity.player.Player;

public class PlayerSkillsProvider {
    private static final Map<Player, IPlayerSkills> SKILLS = new WeakHashMap<>();

    public static IPlayerSkills get(Player player) {
        // In this stub, any player gets an empty skill list on first call, instead of the list the
        // mod reads from a capability attached to the player.
        return SKILLS.computeIfAbsent(player, p -> new PlayerSkills());
    }

    private static class PlayerSkills implements IPlayerSkills {
        private final List<PassiveSkill> skills = new ArrayList<>();

        @Override
        public List<PassiveSkill> getPlayerSkills() {
            return skills;
        }

        @Override
        public void learnSkill(PassiveSkill skill) {
            if (!skills.contains(skill)) skills.add(skill);
        }
    }
}
