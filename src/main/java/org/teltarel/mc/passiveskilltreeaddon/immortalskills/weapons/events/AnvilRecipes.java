/*
 * Adds one anvil combination: an immortalskills engineer staff on the left and a technomagic core
 * on the right produce an unstable technomagic staff for 3 levels, using up one core. The three
 * items are looked up by registry id on every anvil update. Any other pair of items leaves the
 * anvil's own result untouched.
 */
package org.teltarel.mc.passiveskilltreeaddon.immortalskills.weapons.events;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "passiveskilltreeaddon")
public class AnvilRecipes {

    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();

        // If either slot is empty, the handler returns before any lookup and the vanilla result
        // stands.
        if (left.m_41619_() || right.m_41619_()) return;

        // Получаем предметы из реестра
        Item engineerStaff = ForgeRegistries.ITEMS.getValue(
            new ResourceLocation("immortalskills", "engineer_staff")
        );
        Item technomagicCore = ForgeRegistries.ITEMS.getValue(
            new ResourceLocation("passiveskilltreeaddon", "technomagic_core")
        );
        Item resultItem = ForgeRegistries.ITEMS.getValue(
            new ResourceLocation("passiveskilltreeaddon", "unstable_technomagic_staff")
        );

        // The combination is only offered when all three lookups give an item.
        if (engineerStaff == null || technomagicCore == null || resultItem == null) return;

        // Проверяем комбинацию: инженерский посох + техномагическое ядро
        if (left.m_150930_(engineerStaff) && right.m_150930_(technomagicCore)) {
            // The output is a fresh stack, so enchantments, names or tags on the left staff are
            // not carried over.
            ItemStack result = new ItemStack(resultItem);
            
            event.setOutput(result);
            event.setCost(3); // Стоимость в уровнях опыта
            // Only one core is taken from the right slot, even when it holds a larger stack.
            event.setMaterialCost(1); // Расходует 1 ядро
        }
    }
}
