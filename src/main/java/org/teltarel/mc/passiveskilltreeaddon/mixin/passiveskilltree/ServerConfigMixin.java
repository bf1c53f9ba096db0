package org.teltarel.mc.passiveskilltreeaddon.mixin.passiveskilltree;

import daripher.skilltree.config.ServerConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Миксин для изменения стоимости прокачки скиллов (новая формула: 30 * (level + 1))
 */
@Mixin(value = ServerConfig.class, remap = false)
public class ServerConfigMixin {
    
    /**
     * Levels 0 through 60 get a finite cost, and 61 and above are priced out.
     */
    private static final int MAX_SKILL_LEVEL = 61; // 0-60 для 61 уровня
    
    /**
     * Перехватываем метод getSkillPointCost и возвращаем свои значения
     * Новая формула: 30 * (level + 1)
     * Lvl1  = 30
     * Lvl2  = 60
     * Lvl3  = 90
     * ...
     * Lvl60 = 1800
     * Lvl61+ = Integer.MAX_VALUE (недостижимо)
     */
    @Inject(method = "getSkillPointCost", at = @At("HEAD"), cancellable = true, remap = false)
    private static void customSkillCost(int level, CallbackInfoReturnable<Integer> cir) {
        // Если уровень >= 61, возвращаем Integer.MAX_VALUE (недостижимо)
        if (level >= MAX_SKILL_LEVEL) {
            // Integer.MAX_VALUE makes the level unaffordable without a separate flag.
            // SkillTreeWidgetsMixin blocks at the same limit, so keep both constants equal.
            cir.setReturnValue(Integer.MAX_VALUE);
            return;
        }
        
        // Новая формула: 30 * (level + 1)
        // level - это уровень, с которого прокачиваем
        int cost = 30 * (level + 1);
        // Level 0 costs 30, level 59 costs 1800 and level 60 costs 1830, which is far below int
        // overflow.
        cir.setReturnValue(cost);
    }
}
