/*
 * Sets up each test's world. start() loads the mod through Host, and a Game owns a MinecraftServer
 * that tick() advances. Static helpers create players, put items in hand, equip the cursed ring
 * and learn skills. Both the constructor and the static start() call Host.start, so tests that
 * never make a Game can still load the mod first.
 */
package org.teltarel.mc.passiveskilltreeaddon;

import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;
import com.aizistral.enigmaticlegacy.registries.EnigmaticItems;

import daripher.skilltree.capability.skill.PlayerSkillsProvider;
import daripher.skilltree.skill.PassiveSkill;
import daripher.skilltree.skill.bonus.SkillBonus;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.standin.Host;

/** Test fixture: the loaded mod, a server and players made from the stand-ins. */
final class Game {
    final MinecraftServer server = new MinecraftServer();

    static void start() {
        Host.start();
    }

    Game() {
        start();
    }

    Player player(String name) {
        // This overload puts the player in the server's level m_129783_. The static overload takes
        // any level, such as one from addLevel.
        return player(name, server.m_129783_());
    }

    static Player player(String name, ServerLevel level) {
        Player player = new Player(level, name);
        level.addPlayer(player);
        return player;
    }

    static Player hold(Player player, ItemLike item) {
        // Index 0 of f_35974_ is overwritten, so a second hold swaps the item instead of adding
        // one.
        player.m_150109_().f_35974_.set(0, new ItemStack(item));
        return player;
    }

    static Player withRing(Player player) {
        SuperpositionHandler.equipCurio(player, EnigmaticItems.CURSED_RING);
        return player;
    }

    static void learn(Player player, String skill, SkillBonus<?>... bonuses) {
        // Each call learns a new PassiveSkill under the test namespace that carries all the given
        // bonuses.
        PlayerSkillsProvider.get(player).learnSkill(new PassiveSkill(new ResourceLocation("test", skill), List.of(bonuses)));
    }

    /** A bonus made by the serializer that the mod registered under this id. */
    static SkillBonus<?> bonus(String id) {
        // The id must be one registered in skilltree:skill_bonuses. The default instance holds the
        // starting values, such as one slot for extra_enchant_slot.
        SkillBonus.Serializer serializer = (SkillBonus.Serializer) net.minecraft.core.registries.BuiltInRegistries.ROOT
                .get(new ResourceLocation("skilltree", "skill_bonuses")).m_7745_(new ResourceLocation(id));
        return serializer.createDefaultInstance();
    }

    void tick(int times) {
        // One Host.tickServer call per requested tick.
        for (int i = 0; i < times; i++) Host.tickServer(server);
    }
}
