// Stand-in for the other mods' own start-up: registers what Immortal, Enigmatic Legacy, Iron's Spells,
// Passive Skill Tree, Born in Chaos and Cataclysm own, before the host posts the RegisterEvents.
package net.minecraftforge.standin;

import com.aizistral.enigmaticlegacy.handlers.EnigmaticEventHandler;
import com.aizistral.enigmaticlegacy.registries.EnigmaticItems;
import daripher.skilltree.skill.bonus.SkillBonus;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.SchoolType;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import ru.xewe.immortal.item.RegisterManagerItems;

public class OtherMods {
    private static final String[] ARMOUR = {"helmet", "chestplate", "leggings", "boots"};

    /**
     * Entries go straight into the registries, before any RegisterEvent; in Forge the built-in
     * registries are frozen at this point and take entries only while their RegisterEvent is
     * posted.
     */
    public static void register() {
        item("immortalskills:engineer_staff", RegisterManagerItems.ENGINEER_STAFF);
        item("immortalskills:mechanical_hammer", RegisterManagerItems.MECHANICAL_HUMMER);
        for (int k = 0; k < 4; k++) {
            item("immortalskills:dark_orden_inquisitor_" + ARMOUR[k], RegisterManagerItems.DARK_ORDEN_INQUISITOR_SET.get(k));
            item("immortalskills:mechanical_messenger_" + ARMOUR[k], RegisterManagerItems.MECHANICAL_MESSENGER_SET.get(k));
        }
        item("enigmaticlegacy:cursed_ring", EnigmaticItems.CURSED_RING);
        item("enigmaticlegacy:the_twist", EnigmaticItems.THE_TWIST);
        item("enigmaticlegacy:the_infinitum", EnigmaticItems.THE_INFINITUM);
        item("enigmaticlegacy:eldritch_pan", EnigmaticItems.ELDRITCH_PAN);
        item("enigmaticlegacy:soul_crystal", EnigmaticItems.SOUL_CRYSTAL);
        item("enigmaticlegacy:void_pearl", EnigmaticItems.VOID_PEARL);
        for (String id : new String[] {"born_in_chaos_v1:stun", "cataclysm:ghost_sickness", "cataclysm:ghost_form"}) {
            register(BuiltInRegistries.f_256974_, id, new MobEffect(false));
        }
        for (String name : new String[] {"cooldown_reduction", "lightning_spell_power"}) {
            register(BuiltInRegistries.ATTRIBUTE, "irons_spellbooks:" + name, new Attribute("attribute.irons_spellbooks." + name));
        }
        SchoolType lightning = register(SchoolRegistry.REGISTRY, "irons_spellbooks:lightning", new SchoolType(new ResourceLocation("irons_spellbooks", "lightning")));
        SchoolType fire = register(SchoolRegistry.REGISTRY, "irons_spellbooks:fire", new SchoolType(new ResourceLocation("irons_spellbooks", "fire")));
        for (String name : "chain_lightning ascension ball_lightning charge lightning_bolt lightning_lance shockwave thunderstorm".split(" ")) {
            spell(name, lightning, name.equals("charge") ? 3 : 10);
        }
        spell("fireball", fire, 10);
        // The skill bonus registry is created directly here, where Forge creates a mod's registry
        // only through NewRegistryEvent or a DeferredRegister's makeRegistry.
        BuiltInRegistries.create(ResourceKey.<SkillBonus.Serializer>m_135788_(new ResourceLocation("skilltree", "skill_bonuses")));
        MinecraftForge.EVENT_BUS.register(EnigmaticEventHandler.INSTANCE);
    }

    private static void item(String id, Item item) {
        register(BuiltInRegistries.ITEM, id, item);
    }

    private static void spell(String name, SchoolType school, int maxLevel) {
        register(SpellRegistry.REGISTRY, "irons_spellbooks:" + name, new AbstractSpell("irons_spellbooks:" + name, school, maxLevel) {});
    }

    private static <T, V extends T> V register(Registry<T> registry, String id, V value) {
        return registry.register(new ResourceLocation(id), value);
    }
}
