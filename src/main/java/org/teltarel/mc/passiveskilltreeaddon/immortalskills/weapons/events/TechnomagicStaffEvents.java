/*
 * Implements the technomagic staff's behaviour for the player whose name is stored as its owner.
 * When the owner has the curse ring and kills a monster type they have not killed before with the
 * staff, its entity type id goes into the stack's UniqueKills list, and SpellPower is set to the
 * list length, up to 99. Lightning-school casts add charges through TechnomagicStaffItem. Reaching
 * the needed count empowers the staff and clears the charges. The next non-spell hit from the
 * owner then deals double damage and ends the empowerment. A server tick handler expires charges
 * and empowerment by comparing the current game time with the times stored on the stack.
 */
package org.teltarel.mc.passiveskilltreeaddon.immortalskills.weapons.events;

import io.redspace.ironsspellbooks.api.events.SpellOnCastEvent;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.damage.SpellDamageSource;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import org.teltarel.mc.passiveskilltreeaddon.Init.ItemInit;
import org.teltarel.mc.passiveskilltreeaddon.immortalskills.weapons.items.TechnomagicStaffItem;
import org.teltarel.mc.passiveskilltreeaddon.skilltree.events.CurseEvents;

@Mod.EventBusSubscriber
public class TechnomagicStaffEvents {

    private static final String TAG_UNIQUE_KILLS = "UniqueKills";
    private static final String TAG_SPELL_POWER = "SpellPower";
    private static final int MAX_UNIQUE_KILLS = 99;
    
    // Храним последний использованный посох для каждого игрока
    private static final Map<UUID, ItemStack> PLAYER_STAVES = new HashMap<>();

    /**
     * A stack with an empty owner cannot be used by anyone. The match is made against the player's
     * name text, not the UUID.
     */
    private static boolean canUse(Player player, ItemStack stack) {
        String owner = TechnomagicStaffItem.getOwner(stack);
        if (owner.isEmpty()) return false;
        return owner.equals(player.m_7755_().getString());
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        
        ItemStack stack = player.m_21205_();
        if (!stack.m_150930_(ItemInit.TECHNOMAGIC_STAFF.get())) return;
        // Kills with someone else's staff, or with an unowned one, record nothing.
        if (!canUse(player, stack)) return;
        
        // Проверка наличия кольца проклятий
        if (!CurseEvents.hasRing(player)) return;
        
        LivingEntity victim = event.getEntity();
        
        // Only Monster subclasses count, so passive mobs and players never add entries.
        if (!(victim instanceof Monster)) return;
        
        CompoundTag tag = stack.m_41784_();
        // Type 8 is the NBT string tag type, matching the StringTag entries appended below.
        ListTag list = tag.m_128437_(TAG_UNIQUE_KILLS, 8);
        String mobId = ForgeRegistries.ENTITY_TYPES.getKey(victim.m_6095_()).toString();
        
        for (Tag t : list) {
            // If this type is already recorded, the handler returns without changes, so repeat
            // kills of the same type add nothing.
            if (((StringTag) t).m_7916_().equals(mobId)) return;
        }
        
        // Ограничение 99 уникальных убийств
        if (list.size() >= MAX_UNIQUE_KILLS) return;
        
        // The size check above keeps the list at 99 entries or fewer, so SpellPower runs from 1 to
        // 99. For example, the tenth distinct monster type sets it to 10.
        list.add(StringTag.m_129297_(mobId));
        // The list is written back so the tag holds it even when the key did not exist before this
        // kill.
        tag.m_128365_(TAG_UNIQUE_KILLS, list);
        
        int spellPower = list.size();
        tag.m_128405_(TAG_SPELL_POWER, spellPower);
    }

    @SubscribeEvent
    public static void onSpellCast(SpellOnCastEvent event) {
        Player player = event.getEntity();
        ItemStack stack = player.m_21205_();
        
        if (!stack.m_150930_(ItemInit.TECHNOMAGIC_STAFF.get())) return;
        if (!canUse(player, stack)) return;
        
        // Проверяем, что используется школа Lightning
        if (!event.getSchoolType().equals(SchoolRegistry.LIGHTNING.get())) {
            // Casts from other schools neither add charges nor update the cached staff.
            return;
        }
        
        // Получаем текущее время
        long currentTime = player.m_9236_().m_46467_();
        
        // Добавляем заряд
        TechnomagicStaffItem.addCharge(stack, currentTime);
        
        // Проверяем, набрано ли нужное число зарядов
        int charges = TechnomagicStaffItem.getCharges(stack);
        // The charge is added before this check, so the cast that reaches the needed count
        // empowers the staff at once.
        if (charges >= TechnomagicStaffItem.getChargesNeeded()) {
            // Активируем бафф
            TechnomagicStaffItem.setEmpowered(stack, currentTime);
            // Clearing right after empowering makes the HUD row drop back to empty while the buff
            // is active.
            TechnomagicStaffItem.clearCharges(stack);
        }
        
        // Сохраняем посох для проверки таймаутов
        PLAYER_STAVES.put(player.m_20148_(), stack);
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        
        ItemStack stack = player.m_21205_();
        if (!stack.m_150930_(ItemInit.TECHNOMAGIC_STAFF.get())) return;
        if (!canUse(player, stack)) return;
        
        // Пропускаем урон от спеллов Iron's Spellbooks
        if (event.getSource() instanceof SpellDamageSource) {
            // Spell damage is excluded, so the empowerment is spent only on hits that are not
            // spells.
            return; // Не увеличиваем урон для спеллов
        }
        
        // Проверяем, активирован ли бафф
        if (TechnomagicStaffItem.isEmpowered(stack)) {
            // Увеличиваем урон на 100%
            event.setAmount(event.getAmount() * 2.0f);
            // A 6-damage hit becomes 12, and clearing the buff limits the doubling to that single
            // hit.
            TechnomagicStaffItem.clearEmpower(stack);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        
        // Server side only
        if (event.player.m_9236_().f_46443_) return;
        
        Player player = event.player;
        UUID playerId = player.m_20148_();
        
        // Проверяем недавно использованный посох, иначе посох из основной руки
        ItemStack stack = PLAYER_STAVES.get(playerId);
        // The handler falls back to the main-hand stack when nothing is cached or the cached stack
        // is no longer a technomagic staff.
        if (stack == null || !stack.m_150930_(ItemInit.TECHNOMAGIC_STAFF.get())) {
            stack = player.m_21205_();
            if (!stack.m_150930_(ItemInit.TECHNOMAGIC_STAFF.get())) {
                return;
            }
        }
        
        long currentTime = player.m_9236_().m_46467_();
        
        // Проверяем таймаут зарядов
        if (TechnomagicStaffItem.getCharges(stack) > 0) {
            // Only the time stored on the stack is compared, so each cast's timestamp sets the
            // timeout for all pending charges.
            long chargeTime = TechnomagicStaffItem.getChargeTime(stack);
            // Expiry uses a strict comparison against the item's charge duration; the empowerment
            // check below works the same way with its own duration.
            if (currentTime - chargeTime > TechnomagicStaffItem.getChargeDuration()) {
                TechnomagicStaffItem.clearCharges(stack);
            }
        }
        
        // Проверяем таймаут бафа
        if (TechnomagicStaffItem.isEmpowered(stack)) {
            long empowerTime = TechnomagicStaffItem.getEmpowerTime(stack);
            if (currentTime - empowerTime > TechnomagicStaffItem.getEmpowerDuration()) {
                TechnomagicStaffItem.clearEmpower(stack);
            }
        }
    }
    
    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Removing the entry lets the cached stack reference go when the player leaves.
        PLAYER_STAVES.remove(event.getEntity().m_20148_());
    }
}
