// Stand-in for Passive Skill Tree's PassiveSkillTree: an id and the ids of its skills.
package daripher.skilltree.skill;

import java.util.List;
import net.minecraft.resources.ResourceLocation;

public class PassiveSkillTree {
    private final ResourceLocation id;
    private final List<ResourceLocation> skillIds;

    public PassiveSkillTree(ResourceLocation id, List<ResourceLocation> skillIds) {
        this.id = id;
        this.skillIds = skillIds;
    }

    public ResourceLocation getId() {
        return id;
    }

    public List<ResourceLocation> getSkillIds() {
        return skillIds;
    }
}
