/*
 * Tier for the technomagic staff: it passes 12.0 and -2.4 to StaffTier, plus two attribute
 * bonuses, cooldown reduction and lightning spell power.
 */
package org.teltarel.mc.passiveskilltreeaddon.immortalskills.weapons.items;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.item.weapons.AttributeContainer;
import io.redspace.ironsspellbooks.item.weapons.StaffTier;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class TechnomagicStaffTier extends StaffTier {
    public TechnomagicStaffTier() {
        super(
                12.0F,
                -2.4F,
                new AttributeContainer[]{
                        new AttributeContainer(
                                AttributeRegistry.COOLDOWN_REDUCTION,
                                0.15D,
                                AttributeModifier.Operation.MULTIPLY_BASE
                        ),
                        new AttributeContainer(
                                AttributeRegistry.LIGHTNING_SPELL_POWER,
                                0.01D,
                                AttributeModifier.Operation.MULTIPLY_BASE
                        )
                }
        );
    }
}
