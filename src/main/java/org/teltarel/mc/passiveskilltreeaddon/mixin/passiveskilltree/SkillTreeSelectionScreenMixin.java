package org.teltarel.mc.passiveskilltreeaddon.mixin.passiveskilltree;

import daripher.skilltree.client.screen.SkillTreeSelectionScreen;

import org.teltarel.mc.passiveskilltreeaddon.SkillTreeConfig;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Миксин для изменения расположения кнопок на экране выбора ветки прокачки
 * Использует конфигурационные файлы для настройки сдвига по X и Y
 */
@Mixin(SkillTreeSelectionScreen.class)
public class SkillTreeSelectionScreenMixin {
    
    /**
     * Перехватываем значение x внутри метода addSkillTreeButtons
     * ordinal = 2 соответствует x (порядок: i или k, j, x)
     */
    @ModifyVariable(method = "addSkillTreeButtons", at = @At("STORE"), ordinal = 2, remap = false)
    private int modifyX(int x) {
        // This fires at each store to the third int local of addSkillTreeButtons, so the offset is
        // added once per assignment. If the locals change order, ordinal 2 points at a different
        // variable.
        return x + SkillTreeConfig.BUTTON_OFFSET_X.get();
    }
    
    /**
     * Перехватываем значение координаты Y при создании кнопки
     * Вторым аргументом (index = 1) идет Y координата в конструкторе SkillTreeSelectionButton
     */
    @ModifyArg(
        method = "addSkillTreeButtons",
        at = @At(value = "INVOKE", 
                 target = "Ldaripher/skilltree/client/widget/SkillTreeSelectionButton;<init>(IIIILnet/minecraft/resources/ResourceLocation;)V"),
        index = 1,
        remap = false
    )
    private int modifyButtonY(int y) {
        // The config value is read on every call, so a changed offset applies the next time the
        // buttons are built.
        return y + SkillTreeConfig.BUTTON_OFFSET_Y.get();
    }
}
