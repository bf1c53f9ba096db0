/*
 * Registers the addon's skill bonus serializers into the skill tree's bonus registry during
 * Forge's RegisterEvent. Each id gets its own serializer instance. CurseNegationBonus is
 * registered seven times, each with a different string argument, and MaxEnchantmentsBonus once
 * with the value 1. For the two cooldown bonuses, the registered serializer's deserialize methods
 * produce the bonus objects that the event handlers look for.
 */
package org.teltarel.mc.passiveskilltreeaddon.skilltree.init;

import daripher.skilltree.skill.bonus.SkillBonus;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

import org.teltarel.mc.passiveskilltreeaddon.skilltree.skill.bonus.item.InquisitorCooldownOnCritBonus;
import org.teltarel.mc.passiveskilltreeaddon.skilltree.skill.bonus.item.MechanicalMessengerCooldownBonus;
import org.teltarel.mc.passiveskilltreeaddon.skilltree.skill.bonus.player.CurseNegationBonus;
import org.teltarel.mc.passiveskilltreeaddon.skilltree.skill.bonus.player.MaxEnchantmentsBonus;

/**
 * Registration events are posted on the MOD bus, hence bus = MOD here, unlike the gameplay
 * handlers, which use the default bus.
 */
@Mod.EventBusSubscriber(modid = "passiveskilltreeaddon", bus = Mod.EventBusSubscriber.Bus.MOD)
public class PSTAddonRegistration {

	@SubscribeEvent
	public static void onRegister(RegisterEvent event) {
		// RegisterEvent fires once per registry, and the register call below only runs its helper
		// when the event's registry matches this skilltree:skill_bonuses key.
		ResourceKey<Registry<SkillBonus.Serializer>> key =
				ResourceKey.m_135788_(
						ResourceLocation.fromNamespaceAndPath("skilltree", "skill_bonuses"));

		event.register(key, helper -> {

			// Each curse string goes to its own serializer, so the seven ids differ only by that
			// argument, and each id must stay unique within the registry.
			helper.register(
					ResourceLocation.fromNamespaceAndPath("skilltree", "curse_negation_pain"),
					new CurseNegationBonus.Serializer("pain")
			);

			helper.register(
					ResourceLocation.fromNamespaceAndPath("skilltree", "curse_negation_weakness"),
					new CurseNegationBonus.Serializer("weakness")
			);

			helper.register(
					ResourceLocation.fromNamespaceAndPath("skilltree", "curse_negation_armor"),
					new CurseNegationBonus.Serializer("armor")
			);

			helper.register(
					ResourceLocation.fromNamespaceAndPath("skilltree", "curse_negation_fire"),
					new CurseNegationBonus.Serializer("fire")
			);

			helper.register(
					ResourceLocation.fromNamespaceAndPath("skilltree", "curse_negation_wrath"),
					new CurseNegationBonus.Serializer("wrath")
			);

			helper.register(
					ResourceLocation.fromNamespaceAndPath("skilltree", "curse_negation_insomnia"),
					new CurseNegationBonus.Serializer("insomnia")
			);

			helper.register(
					ResourceLocation.fromNamespaceAndPath("skilltree", "curse_negation_soul"),
					new CurseNegationBonus.Serializer("soul")
			);

			helper.register(
					ResourceLocation.fromNamespaceAndPath("passiveskilltreeaddon", "extra_enchant_slot"),
					new MaxEnchantmentsBonus.Serializer(1)
			);

			// The ids use three namespaces: skilltree, passiveskilltreeaddon and skilltreeaddon.
			// Renaming any of them changes the key under which that serializer is found.
			helper.register(
					ResourceLocation.fromNamespaceAndPath("skilltreeaddon", "inquisitor_cooldown_on_crit"),
					new InquisitorCooldownOnCritBonus.Serializer()
			);

			helper.register(
					ResourceLocation.fromNamespaceAndPath("skilltree", "mechanical_messenger_cooldown"),
					new MechanicalMessengerCooldownBonus.Serializer()
			);

		});
	}
}
