// Stand-in for Iron's Spells' AbstractSpell: a spell's id, school and maximum level.
package io.redspace.ironsspellbooks.api.spells;

public abstract class AbstractSpell {
    private final String spellId;
    private final SchoolType schoolType;
    private final int maxLevel;

    protected AbstractSpell(String spellId, SchoolType schoolType, int maxLevel) {
        this.spellId = spellId;
        this.schoolType = schoolType;
        this.maxLevel = maxLevel;
    }

    public String getSpellId() {
        return spellId;
    }

    public SchoolType getSchoolType() {
        return schoolType;
    }

    public int getMaxLevel() {
        return maxLevel;
    }
}
