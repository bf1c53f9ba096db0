package org.teltarel.mc.passiveskilltreeaddon.mixin.passiveskilltree;

import daripher.skilltree.client.widget.SkillTreeWidgets;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Миксин для ограничения навыка до 60 уровня и отключения бесконечного лвлапа
 */
@Mixin(value = SkillTreeWidgets.class, remap = false)
public class SkillTreeWidgetsMixin {
    
    /**
     * Must equal the limit in ServerConfigMixin, which prices the same levels at
     * Integer.MAX_VALUE.
     */
    private static final int MAX_SKILL_LEVEL = 61; // Максимум 61 (и недоступно)
    
    /**
     * Инъектируем метод canBuySkillPoint, чтобы проверить максимальный уровень
     */
    @Inject(method = "canBuySkillPoint", at = @At("HEAD"), cancellable = true, remap = false)
    private void limitSkillLevel(int currentLevel, CallbackInfoReturnable<Boolean> cir) {
        // Если текущий уровень >= 61, не можем прокачать дальше
        if (currentLevel >= MAX_SKILL_LEVEL) {
            // Only the blocked case is overridden, and below 61 the original check still decides.
            cir.setReturnValue(false);
        }
    }
}
