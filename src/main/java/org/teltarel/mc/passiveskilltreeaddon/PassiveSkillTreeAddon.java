/*
 * Mod entry point whose constructor runs once at load. It registers the client config file, then
 * attaches the item register and the creative-tab register to the mod event bus. That bus later
 * fires the registry events that actually create the objects.
 */
package org.teltarel.mc.passiveskilltreeaddon;

import com.mojang.logging.LogUtils;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.teltarel.mc.passiveskilltreeaddon.Init.CreativeTabInit;
import org.teltarel.mc.passiveskilltreeaddon.Init.ItemInit;
import org.slf4j.Logger;

@Mod("passiveskilltreeaddon")
public class PassiveSkillTreeAddon {
    public static final String MODID = "passiveskilltreeaddon";
    private static final Logger LOGGER = LogUtils.getLogger();

    public PassiveSkillTreeAddon() {
        LOGGER.info("PassiveSkillTree Addon initializing...");

        // Register config
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, SkillTreeConfig.SPEC, "passiveskilltreeaddon-client.toml");

        // Register items
        ItemInit.ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());

        // Register creative tabs
        CreativeTabInit.CREATIVE_TABS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
