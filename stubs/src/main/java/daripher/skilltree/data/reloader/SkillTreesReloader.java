// Stand-in for Passive Skill Tree's SkillTreesReloader: the skill trees the data packs define.
package daripher.skilltree.data.reloader;

import daripher.skilltree.skill.PassiveSkillTree;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class SkillTreesReloader {
    /**
     * In this stub, trees come only from addSkillTree, not from data packs, and they keep their
     * insertion order.
     */
    private static final Map<ResourceLocation, PassiveSkillTree> TREES = new LinkedHashMap<>();

    public static PassiveSkillTree getSkillTreeById(ResourceLocation id) {
        return TREES.get(id);
    }

    public static void addSkillTree(PassiveSkillTree tree) {
        TREES.put(tree.getId(), tree);
    }

    public static Collection<PassiveSkillTree> getSkillTrees() {
        return TREES.values();
    }
}
