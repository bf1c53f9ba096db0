/*
 * Runs the unstable staff made at the anvil. Its effects only work while the holder has the curse
 * ring. On each hit, the stack's BonusDamage is added. Then, with a 13% chance, the hit is
 * cancelled and the player takes the same amount instead. Killing a monster type not yet in
 * UniqueKills raises BonusDamage by one. When the bonus reaches 10, the main-hand stack is swapped
 * for a new technomagic staff. The new staff is owned by the player's name and filled with
 * Lightning spells, and its kill list starts empty.
 */
package org.teltarel.mc.passiveskilltreeaddon.immortalskills.weapons.events;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.api.spells.ISpellContainerMutable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import org.teltarel.mc.passiveskilltreeaddon.Init.ItemInit;
import org.teltarel.mc.passiveskilltreeaddon.immortalskills.weapons.items.TechnomagicStaffItem;
import org.teltarel.mc.passiveskilltreeaddon.skilltree.events.CurseEvents;

@Mod.EventBusSubscriber
public class UnstableTechnomagicStaffEvents {

    private static final String TAG_UNIQUE_KILLS = "UniqueKills";
    private static final String TAG_BONUS_DAMAGE = "BonusDamage";
    private static final int MAX_BONUS = 10;
    private static final float SELF_DAMAGE_CHANCE = 0.13f; // 13%

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        
        ItemStack stack = player.m_21205_();
        if (!stack.m_150930_(ItemInit.UNSTABLE_TECHNOMAGIC_STAFF.get())) return;
        
        // Проверка наличия кольца проклятий
        if (!CurseEvents.hasRing(player)) return;
        
        // Добавляем бонусный урон
        CompoundTag tag = stack.m_41783_();
        // A stack has no tag until its first recorded kill, so a new unstable staff adds no bonus.
        if (tag != null) {
            // A missing BonusDamage key reads as 0.
            int bonus = tag.m_128451_(TAG_BONUS_DAMAGE);
            event.setAmount(event.getAmount() + bonus);
        }
        
        // Шанс 13% нанести урон самому себе
        if (player.m_217043_().m_188501_() <= SELF_DAMAGE_CHANCE) {
            float dmg = event.getAmount();
            // Cancelling the event means the target takes nothing from the redirected hit.
            event.setCanceled(true);
            // The player is hurt with a damage source taken from the player's own damage-source
            // set.
            player.m_6469_(player.m_269291_().m_269425_(), dmg);
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        
        ItemStack stack = player.m_21205_();
        if (!stack.m_150930_(ItemInit.UNSTABLE_TECHNOMAGIC_STAFF.get())) return;
        
        // Проверка наличия кольца проклятий
        if (!CurseEvents.hasRing(player)) return;
        
        LivingEntity victim = event.getEntity();
        
        // Only Monster subclasses count toward the bonus.
        if (!(victim instanceof Monster)) return;
        
        CompoundTag tag = stack.m_41784_();
        ListTag list = tag.m_128437_(TAG_UNIQUE_KILLS, 8);
        String mobId = ForgeRegistries.ENTITY_TYPES.getKey(victim.m_6095_()).toString();
        
        for (Tag t : list) {
            // A monster type already listed returns early, so neither the list nor the bonus
            // changes.
            if (((StringTag) t).m_7916_().equals(mobId)) return;
        }
        
        list.add(StringTag.m_129297_(mobId));
        tag.m_128365_(TAG_UNIQUE_KILLS, list);
        
        // Увеличиваем бонусный урон
        int bonus = Math.min(tag.m_128451_(TAG_BONUS_DAMAGE) + 1, MAX_BONUS);
        tag.m_128405_(TAG_BONUS_DAMAGE, bonus);
        
        // Если достигли 10 уникальных убийств — трансформация
        if (bonus >= MAX_BONUS) {
            // Создаём Technomagic Staff с основными параметрами
            ItemStack newStaff = new ItemStack(ItemInit.TECHNOMAGIC_STAFF.get());
            // The owner is set to the same name text that TechnomagicStaffEvents.canUse compares
            // against, so the new staff works for this player at once.
            TechnomagicStaffItem.setOwner(newStaff, player.m_7755_().getString());
            
            // Добавляем спеллы школы lightning
            initializeLightningSpells(newStaff, player);
            
            // The unstable staff in the main hand is replaced outright.
            player.m_21008_(InteractionHand.MAIN_HAND, newStaff);
        }
    }
    
    /**
     * Builds a nine-slot spell container from the listed Lightning spell ids and attaches it to
     * the staff. Ids that resolve to the registry's none spell are skipped. The slot index only
     * advances on success, so the added spells fill slots from 0 without gaps.
     */
    private static void initializeLightningSpells(ItemStack staff, Player player) {
        try {
            ISpellContainerMutable spellContainer = 
                ISpellContainer.create(9, true, false).mutableCopy();
            
            // Список спеллов школы lightning
            Object[][] lightningSpells = {
                {"irons_spellbooks:chain_lightning", 6},
                {"irons_spellbooks:ascension", 6},
                {"irons_spellbooks:ball_lightning", 6},
                {"irons_spellbooks:charge", null},
                {"irons_spellbooks:lightning_bolt", 6},
                {"irons_spellbooks:lightning_lance", 6},
                {"irons_spellbooks:shockwave", 6},
                {"irons_spellbooks:thunderstorm", 6}
            };
            
            int slot = 0;
            for (Object[] spellData : lightningSpells) {
                String spellId = (String) spellData[0];
                Integer level = (Integer) spellData[1];
                
                AbstractSpell spell = 
                    SpellRegistry.getSpell(spellId);
                
                if (spell != SpellRegistry.none()) {
                    // A null level, as given for charge, means the spell's maximum level is used.
                    int spellLevel = level != null ? level : spell.getMaxLevel();
                    spellContainer.addSpellAtIndex(spell, spellLevel, slot, true);
                    slot++;
                }
            }
            
            ISpellContainer immutableContainer = 
                spellContainer.toImmutable();
            
            ISpellContainer.set(staff, immutableContainer);
        } catch (Exception e) {
            // If an error occurs, it is printed and the staff keeps whatever spell data it had.
            // The caller still puts the staff into the player's hand.
            System.out.println("[PassiveSkillTreeAddon] Error: ");
            e.printStackTrace();
        }
    }
}
