// Stand-in for Iron's Spells' StaffTier: a staff's damage, speed and attribute bonuses.
package io.redspace.ironsspellbooks.item.weapons;

public class StaffTier {
    public final float damage;
    public final float speed;
    public final AttributeContainer[] attributes;

    public StaffTier(float damage, float speed, AttributeContainer[] attributes) {
        this.damage = damage;
        this.speed = speed;
        this.attributes = attributes;
    }
}
