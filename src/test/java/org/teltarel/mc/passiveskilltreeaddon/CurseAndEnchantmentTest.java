/*
 * Checks the curse-negation bonuses and the extra enchantment slot by posting Forge events to
 * MinecraftForge.EVENT_BUS and reading what the handlers left in them. A player gets the cursed
 * ring through Game.withRing and a negation by learning a skill that carries the bonus. Each
 * result is compared with players who have only the ring, only the bonus, or a client-side level.
 * Enchantment tests use stack(n), which takes the first n entries of ALL at level 1, so every
 * expected list is a sublist of ALL.
 */
package org.teltarel.mc.passiveskilltreeaddon;

import static com.aizistral.enigmaticlegacy.registries.EnigmaticItems.*;
import static net.minecraft.world.item.enchantment.Enchantments.*;
import static net.minecraftforge.eventbus.api.Event.Result.*;
import static org.junit.jupiter.api.Assertions.*;

import com.aizistral.enigmaticlegacy.items.CursedRing;
import com.google.gson.JsonObject;
import daripher.skilltree.skill.bonus.SkillBonus;
import io.netty.buffer.Unpooled;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class CurseAndEnchantmentTest {
    static final List<Enchantment> ALL = List.of(SHARPNESS, UNBREAKING, MENDING, FIRE_ASPECT, LOOTING, KNOCKBACK);
    static final Item SWORD = new Item(new Item.Properties());
    static final String SLOT = "passiveskilltreeaddon:extra_enchant_slot", CURSE = "skilltree:curse_negation_";
    final Game game = new Game();

    static {
        // Registered once for the class. A source named plus4 raises hurt's 8 to 12 and one named
        // cancel cancels the event, which lets the pain test see a changed amount and a cancelled
        // hit.
        MinecraftForge.EVENT_BUS.register(new Object() {
            @SubscribeEvent
            public void on(LivingHurtEvent e) {
                String id = e.getSource().getMsgId();
                if (id.equals("plus4")) e.setAmount(e.getAmount() + 4);
                if (id.equals("cancel")) e.setCanceled(true);
            }
        });
    }

    /**
     * Implementing NeutralMob is all that sets this apart from a plain LivingEntity, which makes
     * it the neutral mob the wrath test needs.
     */
    static class Wolf extends LivingEntity implements NeutralMob {
        Wolf(Level level) {
            super(EntityType.WOLF, level);
        }
    }

    Player cursed(String name, String curse) {
        return negate(Game.withRing(game.player(name)), curse);
    }

    static Player negate(Player p, String curse) {
        // The curse name is also the skill's path, so a player negating two curses holds two
        // separate skills.
        Game.learn(p, curse, Game.bonus(CURSE + curse));
        return p;
    }

    static <E extends Event> E post(E e) {
        MinecraftForge.EVENT_BUS.post(e);
        return e;
    }

    static float hurt(LivingEntity victim, DamageSource source) {
        // Every hurt starts at 8, and the returned amount is whatever the handlers left.
        return post(new LivingHurtEvent(victim, source, 8)).getAmount();
    }

    static String text(SkillBonus<?> b) {
        return b.getTooltip().getString();
    }

    static ItemStack stack(int n) {
        ItemStack s = new ItemStack(SWORD);
        Map<Enchantment, Integer> m = new LinkedHashMap<>();
        // LinkedHashMap keeps ALL's order, so stacks of different sizes share a prefix.
        ALL.subList(0, n).forEach(e -> m.put(e, 1));
        EnchantmentHelper.m_44865_(m, s);
        return s;
    }

    static List<Enchantment> ench(ItemStack s) {
        return List.copyOf(EnchantmentHelper.m_44831_(s).keySet());
    }

    @Test
    void bonusesRoundTripAndTranslate() {
        SkillBonus<?> pain = Game.bonus(CURSE + "pain"), weak = Game.bonus(CURSE + "weakness"), slots = Game.bonus(SLOT).multiply(3);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        for (SkillBonus<?> b : List.of(weak, slots, Game.bonus("skilltreeaddon:inquisitor_cooldown_on_crit"),
                Game.bonus("skilltree:mechanical_messenger_cooldown"))) {
            // weak goes through pain's serializer, so one serializer has to handle both negation
            // kinds.
            SkillBonus.Serializer s = (b == weak ? pain : b).getSerializer();
            JsonObject json = new JsonObject();
            s.serialize(json, b);
            s.serialize(buf, b);
            String t = text(b), d = text(s.createDefaultInstance());
            // Each bonus must come back with the same tooltip from JSON, from a tag and from the
            // buffer. An empty JSON or tag must give the default tooltip, and no tooltip may show
            // a raw skill_bonus key.
            assertEquals(List.of(t, t, t, d, d, false), List.of(text(s.deserialize(json)), text(s.deserialize(s.serialize(b))),
                    text(s.deserialize(buf)), text(s.deserialize(new JsonObject())), text(s.deserialize(new CompoundTag())),
                    t.contains("skill_bonus")));
        }
        // All four bonuses share one buffer, so the reads must consume exactly what was written.
        assertEquals(0, buf.readableBytes());
        // 3 slots merged with 1 give +4, and scaling rounds down: 3 × 0.5 = 1.5 shows +1, and the
        // default 1 × 0.9 shows +0.
        assertEquals(List.of("+4 enchantment slot", "+1 enchantment slot", "+0 enchantment slot",
                "Force of Power: the curse no longer weakens your hits against monsters"), Stream.of(slots.merge(Game.bonus(SLOT)),
                slots.multiply(0.5), Game.bonus(SLOT).multiply(0.9), weak).map(CurseAndEnchantmentTest::text).toList());
    }

    @Test
    void painHalvesTheFinalHit() {
        Player steve = cursed("Steve", "pain"), kim = negate(game.player("Kim"), "pain");
        DamageSource plus4 = new DamageSource("plus4", null, null);
        // Steve, with ring and negation, has the plus4 total of 12 halved to 6. The ring alone or
        // the bonus alone leaves 12, and the cancelled hit keeps its 8.
        assertEquals(List.of(6F, 12F, 12F, 8F), List.of(hurt(steve, plus4), hurt(Game.withRing(game.player("Alex")), plus4),
                hurt(kim, plus4), hurt(steve, new DamageSource("cancel", null, null))));
    }

    @Test
    void weaknessUndoesTheMonsterDebuff() {
        Player steve = cursed("Steve", "weakness"), alex = Game.withRing(game.player("Alex"));
        Level level = steve.m_9236_();
        Monster zombie = new Monster(EntityType.ZOMBIE, level);
        DamageSource melee = steve.m_269291_().playerAttack(steve), shot = new DamageSource("arrow", zombie, steve);
        // The negated player's melee doubles from 8 to 16 on the zombie and the dragon but not on
        // the pig, while alex with only the ring stays at 8.
        assertEquals(List.of(16F, 16F, 8F, 8F), List.of(hurt(zombie, melee), hurt(new EnderDragon(level), melee),
                hurt(new LivingEntity(EntityType.PIG, level), melee), hurt(zombie, alex.m_269291_().playerAttack(alex))));
        List<Float> got = new ArrayList<>();
        // With any of the three weapons held, melee stays at 8 while the shot still doubles.
        for (Item weapon : List.of(THE_TWIST, THE_INFINITUM, ELDRITCH_PAN)) {
            Game.hold(steve, weapon);
            got.addAll(List.of(hurt(zombie, melee), hurt(zombie, shot)));
        }
        // Of these four debuff values only 50 changes the shot, from 8 to 16; at -50, 100 and 150
        // it stays at 8.
        for (int percent : new int[] {-50, 100, 150, 50}) {
            CursedRing.monsterDamageDebuff.setValue(percent);
            got.add(hurt(zombie, shot));
        }
        assertEquals(List.of(8F, 16F, 8F, 16F, 8F, 16F, 8F, 8F, 8F, 16F), got);
    }

    @Test
    void wrathStopsUnprovokedMobs() {
        Player steve = cursed("Steve", "wrath"), alex = game.player("Alex");
        Wolf wolf = new Wolf(steve.m_9236_());
        // Alex provokes the wolf, so the wolf turning on steve is unprovoked and is stopped; after
        // steve hits it, it no longer is.
        wolf.m_6469_(alex.m_269291_().playerAttack(alex), 1);
        boolean byAlex = stops(wolf, steve);
        wolf.m_6469_(steve.m_269291_().playerAttack(steve), 1);
        // A zombie, which is not neutral, and a player with the ring but no negation are not
        // stopped.
        assertEquals(List.of(true, false, false, false), List.of(byAlex, stops(wolf, steve),
                stops(new Monster(EntityType.ZOMBIE, wolf.m_9236_()), steve), stops(wolf, Game.withRing(alex))));
    }

    static boolean stops(LivingEntity mob, Player p) {
        return post(new LivingChangeTargetEvent(mob, p)).isCanceled();
    }

    /**
     * The value set before the START tick is what END is expected to restore less one, so 80 gives
     * 79. A start of 0 keeps the 300 set in between.
     */
    static int burn(Player p, int start) {
        p.m_7311_(start);
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
        p.m_7311_(300);
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
        return p.m_20094_();
    }

    @Test
    void fireKeepsStartTicksLessOne() {
        // The client-side player has both ring and negation yet keeps 300, like alex, who lacks
        // the negation.
        Player steve = cursed("Steve", "fire"), client = negate(Game.withRing(new Player(new Level(true), "Kim")), "fire");
        assertEquals(List.of(79, 300, 300, 300), List.of(burn(steve, 80), burn(steve, 0),
                burn(Game.withRing(game.player("Alex")), 80), burn(client, 80)));
    }

    @Test
    void insomniaSoulAndGhostMixins() {
        Player steve = negate(cursed("Steve", "insomnia"), "soul"), alex = Game.withRing(game.player("Alex")),
                kim = negate(game.player("Kim"), "soul");
        List<Object> got = new ArrayList<>();
        for (Player p : List.of(steve, alex, kim)) {
            post(new LivingEvent.LivingTickEvent(p));
            // For each player this records TicksWithoutRest after one living tick and the size of
            // the soul crystal made from them. Expected: steve 0 and 0, alex 1 and 1, kim 0 and 1,
            // so only steve's crystal is empty.
            got.addAll(List.of(p.getPersistentData().m_128451_("TicksWithoutRest"), SOUL_CRYSTAL.createCrystalFrom(p).m_41613_()));
        }
        List<MobEffect> effects = Stream.of("cataclysm:ghost_sickness", "cataclysm:ghost_form", "born_in_chaos_v1:stun")
                .map(id -> ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(id))).toList();
        for (MobEffect e : effects) {
            MobEffectInstance i = new MobEffectInstance(e, 100);
            alex.m_7292_(i);
            got.add(post(new MobEffectEvent.Applicable(alex, i)).getResult());
        }
        VOID_PEARL.curioTick(alex, new ItemStack(VOID_PEARL));
        // Both cataclysm effects are allowed and stun is denied. After the pearl's curio tick,
        // alex holds exactly the two cataclysm effects.
        assertEquals(List.of(0, 0, 1, 1, 0, 1, ALLOW, ALLOW, DENY), got);
        assertEquals(effects.subList(0, 2), List.copyOf(alex.getActiveEffects().keySet()));
    }

    AnvilUpdateEvent anvil(Player p, ItemStack left, ItemStack right) {
        // Starting at cost 5 and material cost 2 lets a refusal be seen resetting both to 0.
        AnvilUpdateEvent e = new AnvilUpdateEvent(left, right, "", 5, p);
        e.setMaterialCost(2);
        return post(e);
    }

    @Test
    void anvilRefusesOverTheLimit() {
        Player steve = game.player("Steve");
        // stack(3) and stack(4) share their first three enchantments, so together they carry four
        // and are refused; stack(2) with stack(3) carry three and pass. An empty right input
        // passes even with four on the left. One slot bonus then lets the four-enchantment pair
        // through.
        AnvilUpdateEvent over = anvil(steve, stack(3), stack(4)), fits = anvil(steve, stack(2), stack(3));
        boolean noRight = anvil(steve, stack(4), ItemStack.f_41583_).isCanceled();
        Game.learn(steve, "slot", Game.bonus(SLOT));
        assertEquals(List.of(true, 0, 0, false, false, false), List.of(over.isCanceled(), over.getCost(), over.getMaterialCost(),
                fits.isCanceled(), noRight, anvil(steve, stack(3), stack(4)).isCanceled()));
    }

    @Test
    void itemsAreCutToTheLimit() {
        Player steve = game.player("Steve");
        Inventory inv = steve.m_150109_();
        ItemStack crafted = stack(5), twist = new ItemStack(THE_TWIST), picked = stack(6);
        // The twist carries a five-enchantment tag and keeps all five when crafted, while the
        // plain sword is cut to its last three.
        twist.m_41751_(stack(5).m_41783_());
        post(new PlayerEvent.ItemCraftedEvent(steve, crafted));
        post(new PlayerEvent.ItemCraftedEvent(steve, twist));
        inv.f_35974_.set(0, stack(4));
        // The Clone with true leaves the held four alone, while the Clone with false cuts them to
        // the last three.
        post(new PlayerEvent.Clone(steve, steve, true));
        int dead = ench(steve.m_21205_()).size();
        post(new PlayerEvent.Clone(steve, steve, false));
        assertEquals(List.of(ALL.subList(2, 5), ALL.subList(0, 5), 4, ALL.subList(1, 4)),
                List.of(ench(crafted), ench(twist), dead, ench(steve.m_21205_())));
        for (List<ItemStack> slots : List.of(inv.f_35975_, inv.f_35976_, inv.f_35974_)) slots.set(0, stack(4));
        // One tick cuts the four-enchantment stack at index 0 of all three inventory lists.
        game.tick(1);
        assertEquals(Collections.nCopies(3, ALL.subList(1, 4)), List.of(ench(inv.f_35975_.get(0)), ench(inv.f_35976_.get(0)), ench(steve.m_21205_())));
        inv.f_35974_.set(0, stack(4));
        // 19 ticks leave a fresh stack uncut and the 20th cuts it, 20 ticks after the previous
        // cut.
        game.tick(19);
        int before = ench(steve.m_21205_()).size();
        game.tick(1);
        // Two slot bonuses raise the limit to five, so the six-enchantment pickup loses only its
        // first entry.
        Game.learn(steve, "a", Game.bonus(SLOT));
        Game.learn(steve, "b", Game.bonus(SLOT));
        post(new PlayerEvent.ItemPickupEvent(steve, picked));
        assertEquals(List.of(4, 3, ALL.subList(1, 6)), List.of(before, ench(steve.m_21205_()).size(), ench(picked)));
    }
}
