// Stand-in for Minecraft's Tiers: the vanilla tool materials.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    /**
     * GOLD is declared ahead of DIAMOND, unlike Minecraft's order.
     */
    WOOD(0.0F), STONE(1.0F), IRON(2.0F), GOLD(0.0F), DIAMOND(3.0F), NETHERITE(4.0F);

    private final float attackDamageBonus;

    Tiers(float attackDamageBonus) {
        this.attackDamageBonus = attackDamageBonus;
    }

    @Override
    public float m_6631_() {
        return attackDamageBonus;
    }
}
