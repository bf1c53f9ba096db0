// Stand-in for Passive Skill Tree's ServerConfig: the experience cost of each skill point.
package daripher.skilltree.config;

public class ServerConfig {
    public static int getSkillPointCost(int level) {
        return 15 + level * 5;
    }
}
