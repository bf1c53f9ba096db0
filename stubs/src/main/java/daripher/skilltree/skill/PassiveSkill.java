// Stand-in for Passive Skill Tree's PassiveSkill: an id and its bonuses.
package daripher.skilltree.skill;

import daripher.skilltree.skill.bonus.SkillBonus;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

/**
 * This stub keeps only an id and bonuses, while the mod's skill holds much more.
 */
public class PassiveSkill {
    private final ResourceLocation id;
    private final List<SkillBonus<?>> bonuses;

    public PassiveSkill(ResourceLocation id, List<SkillBonus<?>> bonuses) {
        this.id = id;
        this.bonuses = bonuses;
    }

    public ResourceLocation getId() {
        return id;
    }

    public List<SkillBonus<?>> getBonuses() {
        return bonuses;
    }
}
