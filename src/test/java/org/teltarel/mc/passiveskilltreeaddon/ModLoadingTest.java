/*
 * Loads the mod through Game.start and checks what it registers: the item ids in its namespace,
 * its creative tab's contents, the skill bonus serializers, and one value from the skill tree's
 * ServerConfig. Each list is compared in the order the registry returns it, so a new or reordered
 * registration changes the expected lists.
 */
package org.teltarel.mc.passiveskilltreeaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import daripher.skilltree.config.ServerConfig;

import java.util.List;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;

import org.junit.jupiter.api.Test;

class ModLoadingTest {

    @Test
    void loadingTheModRegistersItsContentAndAppliesMixins() {
        Game.start();
        // Only ids in the mod's namespace are kept, and their paths are compared.
        List<String> items = BuiltInRegistries.ITEM.entries().keySet().stream()
                .filter(id -> id.getNamespace().equals(PassiveSkillTreeAddon.MODID)).map(ResourceLocation::getPath).toList();
        assertEquals(List.of("unstable_technomagic_staff", "technomagic_staff", "technomagic_core"), items);

        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.m_7745_(new ResourceLocation(PassiveSkillTreeAddon.MODID, "technomagic_tab"));
        assertNotNull(tab);
        // Each display entry prints as count and id, so every item appears once with count 1.
        assertEquals(List.of("1 passiveskilltreeaddon:unstable_technomagic_staff", "1 passiveskilltreeaddon:technomagic_staff",
                "1 passiveskilltreeaddon:technomagic_core"), tab.getDisplayItems().stream().map(Object::toString).toList());

        MappedRegistry<?> bonuses = BuiltInRegistries.ROOT.get(new ResourceLocation("skilltree", "skill_bonuses"));
        // These ids span the skilltree, skilltreeaddon and passiveskilltreeaddon namespaces, so
        // the exact id each serializer is registered under is part of the check.
        assertEquals(List.of("skilltree:curse_negation_pain", "skilltree:curse_negation_weakness", "skilltree:curse_negation_armor",
                "skilltree:curse_negation_fire", "skilltree:curse_negation_wrath", "skilltree:curse_negation_insomnia",
                "skilltree:curse_negation_soul", "passiveskilltreeaddon:extra_enchant_slot",
                "skilltreeaddon:inquisitor_cooldown_on_crit", "skilltree:mechanical_messenger_cooldown"),
                bonuses.entries().keySet().stream().map(Object::toString).toList());

        // Loading the mod is expected to leave a cost of 30 for index 0.
        assertEquals(30, ServerConfig.getSkillPointCost(0));
    }
}
