// Stand-in for Passive Skill Tree's SkillTreeEditor: the tree editor screen (unused here).
package daripher.skilltree.client.widget.editor;

public class SkillTreeEditor {
}
