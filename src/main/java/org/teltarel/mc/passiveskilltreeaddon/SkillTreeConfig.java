/*
 * Builds the client config spec in a static initializer: both button offsets are defined inside
 * the "Skill Tree GUI" section, and SPEC is built only after pop() closes it.
 */
package org.teltarel.mc.passiveskilltreeaddon;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Client configuration for the skill tree GUI.
 * Allows fine-tuning the offset of the skill tree selection buttons.
 */
public class SkillTreeConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.IntValue BUTTON_OFFSET_X;
    public static final ForgeConfigSpec.IntValue BUTTON_OFFSET_Y;

    static {
        BUILDER.push("Skill Tree GUI");

        BUTTON_OFFSET_X = BUILDER
            .comment("Horizontal offset for skill tree selection buttons (negative = left, positive = right)")
            .defineInRange("buttonOffsetX", -40, -500, 500);

        BUTTON_OFFSET_Y = BUILDER
            .comment("Vertical offset for skill tree selection buttons (negative = up, positive = down)")
            .defineInRange("buttonOffsetY", 0, -500, 500);

        BUILDER.pop();
        SPEC = BUILDER.build();
    }
}
