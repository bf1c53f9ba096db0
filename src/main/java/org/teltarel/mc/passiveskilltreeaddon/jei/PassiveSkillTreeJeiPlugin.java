/*
 * JEI plugin that shows one anvil recipe: the engineer staff plus the technomagic core gives the
 * unstable technomagic staff. All three items are looked up by registry id while recipes are being
 * registered. The recipe is added only when every lookup returns non-null.
 */
package org.teltarel.mc.passiveskilltreeaddon.jei;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

@JeiPlugin
public class PassiveSkillTreeJeiPlugin implements IModPlugin {

    @Override
    public ResourceLocation getPluginUid() {
        // Identifies this plugin to JEI; it must stay unique among loaded plugins.
        return new ResourceLocation("passiveskilltreeaddon", "jei_plugin");
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        Item engineerStaff = ForgeRegistries.ITEMS.getValue(
                new ResourceLocation("immortalskills", "engineer_staff")
        );
        Item technomagicCore = ForgeRegistries.ITEMS.getValue(
                new ResourceLocation("passiveskilltreeaddon", "technomagic_core")
        );
        Item resultItem = ForgeRegistries.ITEMS.getValue(
                new ResourceLocation("passiveskilltreeaddon", "unstable_technomagic_staff")
        );

        // If any lookup is null, no recipe entry is shown and no error is raised.
        if (engineerStaff != null && technomagicCore != null && resultItem != null) {
            registration.addRecipes(RecipeTypes.ANVIL, List.of(
                    new AnvilRecipeWrapper(
                            List.of(new ItemStack(engineerStaff)),
                            List.of(new ItemStack(technomagicCore)),
                            List.of(new ItemStack(resultItem)),
                            new ResourceLocation("passiveskilltreeaddon", "unstable_technomagic_staff_anvil")
                    )
            ));
        }
    }
}
