/*
 * Registers three items under the passiveskilltreeaddon namespace through one deferred register:
 * two staff weapons and a plain core resource. Each supplier runs only when Forge fires the item
 * registry event after ITEMS has been attached to the mod bus. The RegistryObject fields must
 * therefore not be resolved with get() before registration. CreativeTabInit and the staff model
 * wrapper read them only later, at tab build and render time.
 */
package org.teltarel.mc.passiveskilltreeaddon.Init;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.teltarel.mc.passiveskilltreeaddon.immortalskills.weapons.items.TechnomagicStaffItem;
import org.teltarel.mc.passiveskilltreeaddon.immortalskills.weapons.items.UnstableTechnomagicStaffItem;

@Mod.EventBusSubscriber(modid = "passiveskilltreeaddon", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ItemInit {

	/**
	 * The namespace is written out here rather than taken from PassiveSkillTreeAddon.MODID, so
	 * both strings must stay identical.
	 */
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "passiveskilltreeaddon");

	// ==================== Technomagic Weapons ====================

	/**
	 * Unstable Technomagic Staff - Diamond tier weapon, stack size 1.
	 */
	public static final RegistryObject<Item> UNSTABLE_TECHNOMAGIC_STAFF = ITEMS.register("unstable_technomagic_staff",
		() -> new UnstableTechnomagicStaffItem(Tiers.DIAMOND, -1, -2.4f,
			new Item.Properties().m_41487_(1)));

	/**
	 * Technomagic Staff - weapon that can be empowered, stack size 1.
	 */
	public static final RegistryObject<Item> TECHNOMAGIC_STAFF = ITEMS.register("technomagic_staff",
		() -> new TechnomagicStaffItem(new Item.Properties().m_41487_(1)));

	// ==================== Technomagic Resources ====================

	/**
	 * Technomagic Core - plain resource item.
	 */
	public static final RegistryObject<Item> TECHNOMAGIC_CORE = ITEMS.register("technomagic_core",
		() -> new Item(new Item.Properties()));

}
