/*
 * Declares this mod's deferred creative-tab register and one tab whose icon and contents come from
 * the items in ItemInit. Nothing is registered until the PassiveSkillTreeAddon constructor
 * attaches CREATIVE_TABS to the mod event bus, and the item suppliers inside run only when the tab
 * is built or its contents are gathered.
 */
package org.teltarel.mc.passiveskilltreeaddon.Init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class CreativeTabInit {

	public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS = DeferredRegister.create(Registries.f_279569_, "passiveskilltreeaddon");

	/**
	 * Technomagic creative mode tab.
	 * Contains Technomagic Staff and related items.
	 */
	public static final RegistryObject<CreativeModeTab> TECHNOMAGIC_TAB = CREATIVE_TABS.register("technomagic_tab",
		() -> CreativeModeTab.builder()
			.m_257941_(Component.m_237115_("itemGroup.passiveskilltreeaddon.technomagic"))
			.m_257737_(() -> new ItemStack(ItemInit.TECHNOMAGIC_CORE.get()))
			.m_257501_((parameters, output) -> {
				// Technomagic items
				output.m_246326_(ItemInit.UNSTABLE_TECHNOMAGIC_STAFF.get());
				// The tab lists items in the order they are added here, so the unstable staff
				// comes before the regular staff and the core.
				output.m_246326_(ItemInit.TECHNOMAGIC_STAFF.get());
				output.m_246326_(ItemInit.TECHNOMAGIC_CORE.get());
			})
			.m_257652_()
	);
}
