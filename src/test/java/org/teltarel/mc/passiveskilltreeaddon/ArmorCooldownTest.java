/*
 * Checks the armour-set cooldown bonuses and the hammer's hit counting by driving a Game server
 * one tick at a time. armoured builds each player from a bonus and a set, cool starts the
 * cooldowns, smash or hurt performs the action, and pct and left measure what remains. skill runs
 * one fixed script for either set bonus. Every expected number is a tick count on one server clock
 * shared by all the players in a test.
 */
package org.teltarel.mc.passiveskilltreeaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ru.xewe.immortal.item.RegisterManagerItems.*;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.standin.Host;

import org.junit.jupiter.api.Test;
import org.teltarel.mc.passiveskilltreeaddon.skilltree.util.ArmorCooldownUtil;

import ru.xewe.immortal.Config;

class ArmorCooldownTest {
    private static final String INQ = "skilltreeaddon:inquisitor_cooldown_on_crit";
    private static final String MSG = "skilltree:mechanical_messenger_cooldown";
    private static final List<Item> SET = DARK_ORDEN_INQUISITOR_SET, MSET = MECHANICAL_MESSENGER_SET;
    private final Game game = new Game();

    private Player armoured(Player p, String bonus, List<Item> set) {
        if (bonus != null) Game.learn(p, "s", Game.bonus(bonus));
        // Index i receives set.get(3 - i), so the list's last item lands at index 0, the slot pct
        // reads.
        for (int i = 0; i < 4; i++) p.m_150109_().f_35975_.set(i, new ItemStack(set.get(3 - i)));
        return p;
    }

    private static void cool(Player p, int ticks) {
        p.m_6168_().forEach(s -> p.m_36335_().m_41524_(s.m_41720_(), ticks));
    }

    private static float pct(Player p) {
        // Partial tick 0 gives the plain fraction left: a 400-tick cooldown after 10 ticks reads
        // 390/400 = 0.975.
        return p.m_36335_().m_41521_(p.m_150109_().f_35975_.get(0).m_41720_(), 0);
    }

    private int left(Player p) {
        int n = 0;
        // Each step ticks the whole server, so measuring one player also runs down every other
        // player's cooldown, and later measurements in skill depend on this.
        for (; pct(p) > 0; n++) game.tick(1);
        return n;
    }

    private Player client(String bonus, List<Item> set) {
        // Level(true) makes the player client-side; it is still added to the server level and left
        // airborne, so its side is the only difference.
        Player p = armoured(new Player(new Level(true), "C"), bonus, set);
        game.server.m_129783_().addPlayer(p);
        return air(p);
    }

    private static void hurt(Player p) {
        p.m_6469_(p.m_269291_().m_269425_(), 1);
    }

    private static LivingEntity hit(Player p, LivingEntity target, int times) {
        for (int i = 0; i < times; i++) target.m_6469_(p.m_269291_().playerAttack(p), 1);
        return target;
    }

    private static LivingEntity smash(Player p, int times) {
        return hit(p, new LivingEntity(EntityType.ZOMBIE, p.m_9236_()), times);
    }

    private static Player air(Player p) {
        // The inquisitor action needs both halves, being off the ground and f_19789_ at 2; the
        // no-cut test sets each half alone.
        p.setOnGround(false);
        p.f_19789_ = 2;
        return p;
    }

    private void skill(String bonus, List<Item> set, int full, Consumer<Player> act) {
        // bare has the set without the bonus, and nether has the bonus in a second level from
        // addLevel. Neither is ever acted on, so their cooldowns change only by ticks or by the
        // cut a new cooldown gets.
        Player p = armoured(game.player("P"), bonus, set), bare = armoured(game.player("B"), null, set);
        Player nether = armoured(Game.player("N", game.server.addLevel()), bonus, set);
        cool(p, full);
        act.accept(p);
        game.tick(100);
        act.accept(p);
        // With full = 400 this expects 260: 100 ticks pass between the two actions, so the bonus
        // removed the other 40.
        assertEquals(full - 140, left(p));
        cool(p, full);
        cool(bare, full);
        cool(nether, full);
        game.tick(1);
        act.accept(p);
        // One tick plus 40 ticks of cut, so 359 for full = 400.
        assertEquals(full - 41, left(p));
        // By now bare and nether have each had full - 40 ticks, which leaves 40 if uncut. nether
        // expects 20, so its new cooldown lost 20 with no action taken. bare then expects 20 only
        // because nether's measurement ran 20 more ticks.
        assertEquals(20, left(nether));
        assertEquals(20, left(bare));
        cool(p, full);
        act.accept(p);
        // full - 50 ticks pass between the actions and 20 remain, so this cooldown loses 30 in
        // all.
        game.tick(full - 50);
        act.accept(p);
        assertEquals(20, left(p));
        // After logout a new cooldown is not cut, so one tick leaves full - 1.
        Host.logout(p);
        cool(p, full);
        game.tick(1);
        assertEquals(full - 1, left(p));
    }

    @Test
    void inquisitorCritAndNewCooldownsAreCut() {
        skill(INQ, SET, 400, p -> smash(air(p), 1));
    }

    @Test
    void noCutWithoutFallOffGroundNoGlideServerBonusOrFullSet() {
        Player ground = armoured(game.player("G"), INQ, SET), still = armoured(game.player("S"), INQ, SET);
        Player glide = air(armoured(game.player("F"), INQ, SET)), none = air(armoured(game.player("N"), null, SET));
        Player part = air(armoured(game.player("H"), INQ, SET)), mPart = armoured(game.player("K"), MSG, MSET);
        part.m_150109_().f_35975_.set(3, new ItemStack(MECHANICAL_MESSENGER_HELMET));
        mPart.m_150109_().f_35975_.set(3, new ItemStack(DARK_ORDEN_INQUISITOR_HELMET));
        ground.f_19789_ = 2;
        still.setOnGround(false);
        glide.setFallFlying(true);
        List<Player> all = List.of(ground, still, glide, none, part, mPart, client(INQ, SET),
                client(MSG, MSET), armoured(game.player("M"), null, MSET));
        all.forEach(p -> cool(p, 400));
        game.tick(10);
        for (Player p : all) {
            smash(p, 1);
            hurt(p);
            // 0.975 is exactly 10 ticks off 400, so no player got any cut, not even the one for a
            // new cooldown.
            assertEquals(0.975f, pct(p));
        }
    }

    @Test
    void aNewCooldownIsCutOnceHoweverLittleTheCutLeaves() {
        // The config is a static shared across tests, so it is restored in finally.
        int full = Config.DarkInquisitorArmorCoolDown;
        Config.DarkInquisitorArmorCoolDown = 35;
        try {
            Player p = armoured(game.player("P"), INQ, SET), m = armoured(game.player("M"), null, MSET);
            ArmorCooldownUtil.tick(m, 300);
            cool(p, 35);
            cool(m, 500);
            for (int i = 0; i < 210; i++) {
                game.tick(1);
                ArmorCooldownUtil.tick(m, 300);
            }
            // Ticks alone would leave m at 290 of its 500, so reaching zero within 210 ticks needs
            // a cut of more than 290.
            assertEquals(0, pct(p) + pct(m));
        } finally {
            Config.DarkInquisitorArmorCoolDown = full;
        }
    }

    @Test
    void messengerDamageAndNewCooldownsAreCut() {
        skill(MSG, MSET, 500, ArmorCooldownTest::hurt);
    }

    @Test
    void everyFifthHammerHitStunsForSixtyTicks() {
        ResourceLocation id = new ResourceLocation("born_in_chaos_v1", "stun");
        MobEffect stun = BuiltInRegistries.f_256974_.m_7745_(id);
        Player p = Game.hold(game.player("P"), MECHANICAL_HUMMER);
        LivingEntity first = smash(p, 4);
        assertTrue(first.getActiveEffects().isEmpty());
        // The fifth hit, on the same zombie as the first four, adds a 60-tick stun.
        assertEquals(60, hit(p, first, 1).getActiveEffects().get(stun).getDuration());
        smash(p, 4);
        game.tick(100);
        // The count survives both a new target and a 100-tick wait, so this hit is the tenth and
        // stuns.
        assertTrue(smash(p, 1).hasEffect(stun));
        smash(p, 4);
        game.tick(125);
        // After a 125-tick wait the fifth hit does not stun, so the count does not last that long.
        assertFalse(smash(p, 1).hasEffect(stun));
        smash(p, 3);
        Host.logout(p);
        // Counting from the reset caused by the wait, this is the fifth hit, so no stun means
        // logout starts the count over.
        assertFalse(smash(p, 1).hasEffect(stun));
        // Neither the engineer staff nor a client-side player holding the hammer builds a count.
        assertFalse(smash(Game.hold(game.player("Q"), ENGINEER_STAFF), 5).hasEffect(stun));
        assertFalse(smash(Game.hold(new Player(new Level(true), "C"), MECHANICAL_HUMMER), 5).hasEffect(stun));

        Map<ResourceLocation, MobEffect> effects = BuiltInRegistries.f_256974_.entries();
        // The one hit after logout plus these four make five, so this checks that no effect at all
        // is added while stun is missing from the registry. finally puts stun back.
        effects.remove(id);
        try {
            assertTrue(smash(p, 4).getActiveEffects().isEmpty());
        } finally {
            effects.put(id, stun);
        }
    }

    @Test
    void markedEndTickClearsTheHammerCooldownInMainHandOnce() {
        Player p = Game.hold(game.player("P"), MECHANICAL_HUMMER);
        ItemCooldowns c = p.m_36335_();
        smash(p, 1);
        // The cooldown is set after the hit and is gone one tick later.
        c.m_41524_(MECHANICAL_HUMMER, 100);
        game.tick(1);
        assertFalse(c.isOnCooldown(MECHANICAL_HUMMER));
        smash(p, 1);
        c.m_41524_(MECHANICAL_HUMMER, 100);
        c.m_41524_(ENGINEER_STAFF, 100);
        // Here the hand switches to the staff before the tick and back to the hammer after a staff
        // hit, and both cooldowns are expected to survive.
        Game.hold(p, ENGINEER_STAFF);
        game.tick(1);
        smash(p, 1);
        Game.hold(p, MECHANICAL_HUMMER);
        game.tick(1);
        assertTrue(c.isOnCooldown(MECHANICAL_HUMMER) && c.isOnCooldown(ENGINEER_STAFF));
    }
}
