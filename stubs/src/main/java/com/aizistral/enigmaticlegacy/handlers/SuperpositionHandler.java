// Stand-in for Enigmatic Legacy's SuperpositionHandler: the curios each entity wears.
package com.aizistral.enigmaticlegacy.handlers;

import com.aizistral.enigmaticlegacy.registries.EnigmaticItems;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

public class SuperpositionHandler {
    /**
     * In this stub, curios live in a weak map that only equipCurio fills, instead of being read
     * from the Curios inventory as the mod does.
     */
    private static final Map<LivingEntity, List<Item>> CURIOS = new WeakHashMap<>();

    public static void equipCurio(LivingEntity entity, Item curio) {
        CURIOS.computeIfAbsent(entity, e -> new ArrayList<>()).add(curio);
    }

    public static boolean hasCurio(LivingEntity entity, Item curio) {
        return CURIOS.getOrDefault(entity, List.of()).contains(curio);
    }

    public static boolean isTheCursedOne(Player player) {
        return hasCurio(player, EnigmaticItems.CURSED_RING);
    }
}
