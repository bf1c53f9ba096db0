/*
 * Limits how many distinct enchantments a player's items may carry: 3 plus the summed values of
 * every MaxEnchantmentsBonus in the player's learned skills. Anvil merges that would exceed the
 * limit are cancelled up front. Crafted and picked-up stacks, the inventory on a non-death clone,
 * and, once a second on the server, armor, offhand and main hand are trimmed after the fact by
 * enforceMaxEnchantments. Stacks whose item is an EnigmaticItem are never trimmed, and the
 * enchanting table handler applies no limit.
 */
package org.teltarel.mc.passiveskilltreeaddon.skilltree.events;

import com.aizistral.enigmaticlegacy.items.EnigmaticItem;

import daripher.skilltree.capability.skill.IPlayerSkills;
import daripher.skilltree.capability.skill.PlayerSkillsProvider;
import daripher.skilltree.skill.PassiveSkill;
import daripher.skilltree.skill.bonus.SkillBonus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.enchanting.EnchantmentLevelSetEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.teltarel.mc.passiveskilltreeaddon.skilltree.skill.bonus.player.MaxEnchantmentsBonus;

@Mod.EventBusSubscriber(modid = "passiveskilltreeaddon")
public class EnchantEvents {

    /**
     * Limit with no skill bonuses; getMaxEnchantments adds to it.
     */
    private static final int BASE_MAX_ENCHANTMENTS = 3;

    /**
     * Обработчик события стола зачарований; лимит здесь не применяется
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onEnchantmentLevelSet(EnchantmentLevelSetEvent event) {
        event.getItem();
    }

    /**
     * Обработчик для предотвращения наложения слишком большого количества
     * зачарований в наковальне
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        Player player = event.getPlayer();
        if (player == null)
            return;

        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();

        // Если ничего не пытаемся объединить, выходим
        if (right.m_41619_()) {
            // An empty right slot means no merge, so the anvil keeps its normal behaviour.
            return;
        }

        // Получаем зачарования
        Map<Enchantment, Integer> leftEnchants = EnchantmentHelper.m_44831_(left);
        Map<Enchantment, Integer> rightEnchants = EnchantmentHelper.m_44831_(right);

        // Количество новых уникальных зачарований, которые добавляются
        int newUnique = (int) rightEnchants.keySet().stream()
                .filter(e -> !leftEnchants.containsKey(e))
                .count();

        // Итоговое количество зачарований
        int finalCount = leftEnchants.size() + newUnique;
        // Example: left has Sharpness and Unbreaking, right has Unbreaking, Mending and Looting;
        // newUnique is 2 and finalCount is 4, which exceeds the base limit of 3. Enchantment
        // levels and compatibility are not considered.
        int maxAllowed = getMaxEnchantments(player);

        if (finalCount > maxAllowed) {
            // Отменяем событие, чтобы отклонить операцию
            event.setCost(0);
            event.setMaterialCost(0);
            // A cancelled AnvilUpdateEvent leaves the output slot empty, so the merge cannot be
            // taken.
            event.setCanceled(true);
        }
    }

    /**
     * Обработчик для проверки зачарований при крафте
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
        Player player = event.getEntity();
        ItemStack stack = event.getCrafting();

        enforceMaxEnchantments(stack, player);
    }

    /**
     * Обработчик для проверки зачарований при подберании предметов
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onItemPickup(PlayerEvent.ItemPickupEvent event) {
        Player player = event.getEntity();
        ItemStack stack = event.getStack();

        enforceMaxEnchantments(stack, player);
    }

    /**
     * Обработчик для проверки зачарований при переносе инвентаря
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onPlayerClone(PlayerEvent.Clone event) {
        Player player = event.getEntity();

        // Проверяем только если это не смерть
        if (!event.isWasDeath()) {
            // Only a non-death clone is checked; each stack in this inventory list of the new
            // player is trimmed.
            player.m_150109_().f_35974_.forEach(stack -> {
                enforceMaxEnchantments(stack, player);
            });
        }
    }

    /**
     * Периодическая проверка зачарований на предметах игрока
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the START phase passes, so the check runs once per tick rather than twice.
        if (event.phase == TickEvent.Phase.END)
            return;

        // Только на сервере
        if (event.player.m_9236_().f_46443_)
            return;

        Player player = event.player;

        // Проверяем каждый 20 тиков (1 секунду)
        if (player.f_19797_ % 20 == 0) {
            // Проверяем броню
            for (ItemStack stack : player.m_150109_().f_35975_) {
                // The armor and offhand loops pass every slot, relying on enforceMaxEnchantments
                // to skip empty ones.
                enforceMaxEnchantments(stack, player);
            }

            // Проверяем вторую руку
            for (ItemStack stack : player.m_150109_().f_35976_) {
                enforceMaxEnchantments(stack, player);
            }

            // Проверяем предмет в руке
            ItemStack mainHand = player.m_21205_();
            if (!mainHand.m_41619_()) {
                enforceMaxEnchantments(mainHand, player);
            }
        }
    }

    /**
     * Применяет лимит зачарований к предмету, удаляя лишние
     */
    private static void enforceMaxEnchantments(ItemStack stack, Player player) {
        // Empty stacks have no enchantments to trim.
        if (stack.m_41619_())
            return;

        // Проверяем Enigmatic Legacy предметы - они имеют неограниченное количество
        // зачарований
        if (stack.m_41720_() instanceof EnigmaticItem) {
            // Exempt items keep any number of enchantments, whatever the player's limit.
            return;
        }

        int maxAllowed = getMaxEnchantments(player);

        Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(stack);

        if (enchantments.size() > maxAllowed) {
            // The keys are copied to a list so entries can be dropped from the map by index. Which
            // ones go first follows the map's iteration order, not enchantment type or level.
            List<Enchantment> toRemove = new ArrayList<>(enchantments.keySet());

            // Удаляем первые зачарования в порядке ключей
            int excess = enchantments.size() - maxAllowed;
            // Example: five enchantments with a limit of 3 give an excess of 2, so the first two
            // keys are removed and three remain.
            for (int i = 0; i < excess; i++) {
                Enchantment ench = toRemove.get(i);
                enchantments.remove(ench);
            }

            // The trimmed map is written back onto the stack; nothing is written when the count is
            // within the limit.
            EnchantmentHelper.m_44865_(enchantments, stack);
        }
    }

    /**
     * Получает максимальное количество зачарований, которое может иметь игрок на
     * основе его умений
     */
    private static int getMaxEnchantments(Player player) {
        int max = BASE_MAX_ENCHANTMENTS;

        // A failure while reading skills is printed, and the total gathered up to that point is
        // returned.
        try {
            IPlayerSkills skillsData = PlayerSkillsProvider.get(player);
            if (skillsData != null) {
                for (PassiveSkill skill : skillsData.getPlayerSkills()) {
                    for (SkillBonus<?> bonus : skill.getBonuses()) {
                        // Every matching bonus adds to the limit, so two skills each giving 1
                        // raise it from 3 to 5.
                        if (bonus instanceof MaxEnchantmentsBonus maxBonus) {
                            max += maxBonus.getBonusValue();
                        }
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("[PassiveSkillTreeAddon] Error in calculating maximum enchantments:");
            e.printStackTrace();
        }

        return max;
    }
}
