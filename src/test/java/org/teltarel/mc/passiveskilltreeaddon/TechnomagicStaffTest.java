/*
 * Tests the two technomagic staves by posting Forge events on MinecraftForge.EVENT_BUS and then
 * reading the staff's NBT and the event results. Monster kills add distinct types to the owned
 * staff and raise its spell power. Lightning casts build charges that empower the next non-spell
 * hit, and these expire after a set number of game ticks. The unstable staff adds bonus damage or
 * strikes its wielder, and its tenth distinct monster type turns it into an owned technomagic
 * staff. The tests also cover the anvil recipe that makes the unstable staff from the engineer
 * staff and a core, and that recipe's JEI entry. Most cases need a player passed through
 * Game.withRing, and each test gets a fresh Game.
 */
package org.teltarel.mc.passiveskilltreeaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.redspace.ironsspellbooks.api.events.SpellOnCastEvent;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.damage.SpellDamageSource;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.recipe.vanilla.IJeiAnvilRecipe;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.standin.Host;

import org.junit.jupiter.api.Test;
import org.teltarel.mc.passiveskilltreeaddon.Init.ItemInit;
import org.teltarel.mc.passiveskilltreeaddon.immortalskills.weapons.items.TechnomagicStaffItem;

import ru.xewe.immortal.item.RegisterManagerItems;

class TechnomagicStaffTest {
    /**
     * Ten extra entity types are registered once, when the class loads, as test:mob0 to test:mob9,
     * so the conversion test can kill ten types it has not seen before.
     */
    private static final List<EntityType<?>> MOBS = new ArrayList<>();
    private final Game game = new Game();

    static {
        for (int i = 0; i < 10; i++) {
            MOBS.add(BuiltInRegistries.ENTITY_TYPE.register(new ResourceLocation("test", "mob" + i), new EntityType<>()));
        }
    }

    private static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        // The tooltip call gets null for its second and fourth arguments, so the lines below are
        // produced without them.
        stack.m_41720_().m_7373_(stack, null, lines, null);
        return lines.stream().map(Component::getString).toList();
    }

    private static void kill(Player player, EntityType<?> type) {
        // Each kill uses a new Monster of the given type, placed in the killer's level.
        kill(player, new Monster(type, player.m_9236_()));
    }

    private static void kill(Player player, LivingEntity victim) {
        // The player-attack damage source names the player, which is how the death handlers find
        // the killer and the staff in their main hand.
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(victim, player.m_269291_().playerAttack(player)));
    }

    private static float hit(Player player, DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(new Monster(EntityType.ZOMBIE, player.m_9236_()), source, amount);
        // Forge's post returns true when a handler cancels the event; that case maps to -1.
        // Otherwise the amount is returned as handlers left it.
        return MinecraftForge.EVENT_BUS.post(event) ? -1 : event.getAmount();
    }

    private Player owner(String name) {
        // The player goes through Game.hold with the staff and then Game.withRing, then the staff
        // in the main hand is tagged with the same name, which is the setup the kill and cast
        // handlers reward.
        Player player = Game.withRing(Game.hold(game.player(name), ItemInit.TECHNOMAGIC_STAFF.get()));
        TechnomagicStaffItem.setOwner(player.m_21205_(), name);
        return player;
    }

    private static void cast(Player player, int times) {
        for (int i = 0; i < times; i++) {
            // Each cast is a level-1 lightning_bolt of the LIGHTNING school, the kind that builds
            // charges.
            MinecraftForge.EVENT_BUS.post(new SpellOnCastEvent(player, "irons_spellbooks:lightning_bolt", 1, SchoolRegistry.LIGHTNING.get()));
        }
    }

    @Test
    void tooltipsReadTheStaffTags() {
        ItemStack staff = new ItemStack(ItemInit.TECHNOMAGIC_STAFF.get());
        // A new staff shows only the blank line and "Unbreakable"; the owner, kill and power lines
        // appear only after their tags are set.
        assertEquals(List.of("", "Unbreakable"), tooltip(staff));
        TechnomagicStaffItem.setOwner(staff, "Steve");
        ListTag kills = new ListTag();
        kills.add(StringTag.m_129297_("minecraft:zombie"));
        staff.m_41783_().m_128365_("UniqueKills", kills);
        staff.m_41783_().m_128405_("SpellPower", 1);
        // The kill line counts entries in the UniqueKills list out of a cap of 99, and SpellPower
        // is shown as a percent.
        assertEquals(List.of("Owner: Steve", "Unique kills: 1/99", "Spell power: +1%", "", "Unbreakable"), tooltip(staff));

        ItemStack unstable = new ItemStack(ItemInit.UNSTABLE_TECHNOMAGIC_STAFF.get());
        assertEquals(List.of("Unique kills: 0/10", "Bonus damage: +0"), tooltip(unstable));
        unstable.m_41784_().m_128405_("BonusDamage", 4);
        // The strike warning and the blank line before it appear at a bonus of 4 but not at 0.
        assertEquals(List.of("Unique kills: 0/10", "Bonus damage: +4", "", "13% chance to strike its wielder instead"), tooltip(unstable));
    }

    @Test
    void ownerWithRingRecordsEachMonsterTypeOnce() {
        Player steve = owner("Steve");
        kill(steve, EntityType.ZOMBIE);
        kill(steve, EntityType.ZOMBIE);
        // Two zombies and a skeleton are only two distinct types, so the second zombie adds
        // nothing; spell power rises by one for each new type.
        kill(steve, EntityType.SKELETON);
        CompoundTag tag = steve.m_21205_().m_41783_();
        assertEquals(2, tag.m_128437_("UniqueKills", 8).size());
        assertEquals(2, tag.m_128451_("SpellPower"));

        ListTag full = new ListTag();
        for (int i = 0; i < 99; i++) full.add(StringTag.m_129297_("test:x" + i));
        // The list is swapped into the same compound the staff holds, so the handler reads the
        // full list on the next kill.
        tag.m_128365_("UniqueKills", full);
        kill(steve, EntityType.CREEPER);
        // At 99 entries, the cap shown in the tooltip, a new type such as the creeper is not
        // recorded.
        assertEquals(99, tag.m_128437_("UniqueKills", 8).size());
    }

    @Test
    void killsCountNothingForOthersWithoutRingOrForNonMonsters() {
        Player notOwner = owner("Alex");
        // The owner tag is overwritten, so this player holds a staff that names someone else.
        TechnomagicStaffItem.setOwner(notOwner.m_21205_(), "Steve");
        Player noOwner = Game.withRing(Game.hold(game.player("Sam"), ItemInit.TECHNOMAGIC_STAFF.get()));
        TechnomagicStaffItem.setOwner(noOwner.m_21205_(), "");
        Player noRing = Game.hold(game.player("Kim"), ItemInit.TECHNOMAGIC_STAFF.get());
        TechnomagicStaffItem.setOwner(noRing.m_21205_(), "Kim");
        // No kill is recorded in any of three cases: a staff owned by someone else, a staff with
        // an empty owner, or a player who skipped withRing.
        for (Player player : List.of(notOwner, noOwner, noRing)) {
            kill(player, EntityType.ZOMBIE);
            assertFalse(player.m_21205_().m_41783_().m_128441_("UniqueKills"));
        }
        Player steve = owner("Steve");
        // A pig built as a plain LivingEntity rather than a Monster is not counted, even for a
        // proper owner.
        kill(steve, new LivingEntity(EntityType.PIG, steve.m_9236_()));
        assertFalse(steve.m_21205_().m_41783_().m_128441_("UniqueKills"));
    }

    @Test
    void sixthLightningCastEmpowersTheNextNonSpellHit() {
        Player steve = owner("Steve");
        ItemStack staff = steve.m_21205_();
        // A FIRE-school cast adds no charge, so the five lightning casts give exactly 5.
        MinecraftForge.EVENT_BUS.post(new SpellOnCastEvent(steve, "irons_spellbooks:fireball", 1, SchoolRegistry.FIRE.get()));
        cast(steve, 5);
        assertEquals(5, TechnomagicStaffItem.getCharges(staff));
        cast(steve, 1);
        assertTrue(TechnomagicStaffItem.isEmpowered(staff));
        // The sixth lightning cast empowers the staff and clears the charges to 0.
        assertEquals(0, TechnomagicStaffItem.getCharges(staff));

        // A SpellDamageSource hit is left at 7 and does not use up the empower.
        assertEquals(7, hit(steve, new SpellDamageSource(steve, steve), 7));
        // The next player-attack hit is doubled (7 becomes 14) and uses up the empower, so the
        // following hit is plain 7 again.
        assertEquals(14, hit(steve, steve.m_269291_().playerAttack(steve), 7));
        assertFalse(TechnomagicStaffItem.isEmpowered(staff));
        assertEquals(7, hit(steve, steve.m_269291_().playerAttack(steve), 7));
    }

    @Test
    void chargesAndEmpowerExpireAfter400TicksAndLogoutForgetsTheStaff() {
        Player steve = owner("Steve");
        ItemStack staff = steve.m_21205_();
        // Seven casts: the sixth empowers and resets the count, and the seventh leaves one charge.
        cast(steve, 7);
        game.tick(401);
        assertEquals(1, TechnomagicStaffItem.getCharges(staff));
        assertTrue(TechnomagicStaffItem.isEmpowered(staff));
        // Both the charge and the empower survive 401 ticks of game.tick and are cleared on the
        // 402nd.
        game.tick(1);
        assertEquals(0, TechnomagicStaffItem.getCharges(staff));
        assertFalse(TechnomagicStaffItem.isEmpowered(staff));

        Player alex = owner("Alex");
        ItemStack remembered = alex.m_21205_();
        cast(alex, 1);
        // Alex switches to the engineer staff before logging out, but the stack kept in remembered
        // is still checked.
        Game.hold(alex, RegisterManagerItems.ENGINEER_STAFF);
        Host.logout(alex);
        game.tick(500);
        // One charge is still there after 500 ticks, well past the 402 that cleared Steve's, so
        // nothing expires a staff after its holder logs out.
        assertEquals(1, TechnomagicStaffItem.getCharges(remembered));
    }

    @Test
    void unstableStaffAddsItsBonusOrStrikesItsWielder() {
        Player steve = Game.withRing(Game.hold(game.player("Steve"), ItemInit.UNSTABLE_TECHNOMAGIC_STAFF.get()));
        steve.m_21205_().m_41784_().m_128405_("BonusDamage", 4);
        steve.f_19796_ = () -> 0.5F;
        // With f_19796_ giving 0.5 there is no strike, and the stored bonus adds to the hit: 5 + 4
        // = 9.
        assertEquals(9, hit(steve, steve.m_269291_().playerAttack(steve), 5));
        steve.f_19796_ = () -> 0.13F;
        // At 0.13, the 13% boundary, the hit is cancelled and the wielder is struck instead, which
        // leaves their health at 11.
        assertEquals(-1, hit(steve, steve.m_269291_().playerAttack(steve), 5));
        assertEquals(11, steve.getHealth());

        Player noRing = Game.hold(game.player("Alex"), ItemInit.UNSTABLE_TECHNOMAGIC_STAFF.get());
        noRing.m_21205_().m_41784_().m_128405_("BonusDamage", 4);
        noRing.f_19796_ = () -> 0.0F;
        // Without withRing there is neither bonus nor strike, even at 0.0, so the hit stays 5.
        assertEquals(5, hit(noRing, noRing.m_269291_().playerAttack(noRing), 5));
    }

    @Test
    void tenthNewMonsterTypeTurnsTheUnstableStaffIntoAnOwnedTechnomagicStaff() {
        Player steve = Game.withRing(Game.hold(game.player("Steve"), ItemInit.UNSTABLE_TECHNOMAGIC_STAFF.get()));
        for (int i = 0; i < 9; i++) kill(steve, MOBS.get(i));
        // Killing mob0 again adds nothing, so BonusDamage ends at 9, one for each distinct type.
        kill(steve, MOBS.get(0));
        assertEquals(9, steve.m_21205_().m_41783_().m_128451_("BonusDamage"));
        // The tenth distinct type replaces the main-hand stack with a technomagic staff owned by
        // the killer.
        kill(steve, MOBS.get(9));

        ItemStack staff = steve.m_21205_();
        assertTrue(staff.m_150930_(ItemInit.TECHNOMAGIC_STAFF.get()));
        assertEquals("Steve", TechnomagicStaffItem.getOwner(staff));
        CompoundTag spells = staff.m_41783_().m_128469_("ISB_Spells");
        // The new staff carries an ISB_Spells compound with maxSpells 9 and eight lightning spells
        // in this order, charge at level 3 and the rest at 6.
        assertEquals(9, spells.m_128451_("maxSpells"));
        List<String> entries = spells.m_128437_("data", 10).stream().map(t -> ((CompoundTag) t).m_128461_("id")
                .replace("irons_spellbooks:", "") + "@" + ((CompoundTag) t).m_128451_("level")).toList();
        assertEquals(List.of("chain_lightning@6", "ascension@6", "ball_lightning@6", "charge@3", "lightning_bolt@6",
                "lightning_lance@6", "shockwave@6", "thunderstorm@6"), entries);
    }

    @Test
    void anvilTurnsEngineerStaffAndCoreIntoTheUnstableStaff() {
        Player steve = game.player("Steve");
        ItemStack engineer = new ItemStack(RegisterManagerItems.ENGINEER_STAFF);
        ItemStack core = new ItemStack(ItemInit.TECHNOMAGIC_CORE.get(), 5);
        AnvilUpdateEvent event = new AnvilUpdateEvent(engineer, core, "", 0, steve);
        MinecraftForge.EVENT_BUS.post(event);
        assertTrue(event.getOutput().m_150930_(ItemInit.UNSTABLE_TECHNOMAGIC_STAFF.get()));
        // Engineer staff on the left and five cores on the right give the unstable staff for 3
        // levels, and only 1 core is used.
        assertEquals(3, event.getCost());
        assertEquals(1, event.getMaterialCost());

        // The recipe depends on order: core on the left with the staff on the right does not match
        // it, and neither does the staff with f_41583_ on the right.
        for (AnvilUpdateEvent other : List.of(new AnvilUpdateEvent(core, engineer, "", 0, steve),
                new AnvilUpdateEvent(engineer, ItemStack.f_41583_, "", 0, steve))) {
            MinecraftForge.EVENT_BUS.post(other);
            assertTrue(other.getOutput().m_41619_());
        }
    }

    @Test
    void jeiShowsTheAnvilRecipe() {
        List<IJeiAnvilRecipe> recipes = Host.jeiRecipes().recipes(RecipeTypes.ANVIL);
        // Exactly one anvil recipe is registered with JEI, and it must match the event recipe's
        // inputs and output under this uid.
        assertEquals(1, recipes.size());
        IJeiAnvilRecipe recipe = recipes.get(0);
        assertTrue(recipe.getLeftInputs().get(0).m_150930_(RegisterManagerItems.ENGINEER_STAFF));
        assertTrue(recipe.getRightInputs().get(0).m_150930_(ItemInit.TECHNOMAGIC_CORE.get()));
        assertTrue(recipe.getOutputs().get(0).m_150930_(ItemInit.UNSTABLE_TECHNOMAGIC_STAFF.get()));
        assertEquals(new ResourceLocation("passiveskilltreeaddon", "unstable_technomagic_staff_anvil"), recipe.getUid());
    }
}
