/*
 * JUnit tests of the passiveskilltreeaddon mod's changes to Passive Skill Tree's client screens:
 * the skill point price and its level cap, how tree selection buttons are textured once a player
 * has learned skills, where the client config moves those buttons, and the Simply Buttons entry
 * that opens the selection screen. All tests share one Minecraft object and the static skill tree
 * registry. Each tree a test adds is recorded so that clean() can remove it, and clean() also
 * clears the two Minecraft fields the tests set, so no test sees another's trees, player or
 * screen.
 */
package org.teltarel.mc.passiveskilltreeaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import daripher.skilltree.capability.skill.PlayerSkillsProvider;
import daripher.skilltree.client.screen.SkillTreeSelectionScreen;
import daripher.skilltree.client.widget.SkillTreeSelectionButton;
import daripher.skilltree.client.widget.SkillTreeWidgets;
import daripher.skilltree.client.widget.skill.SkillButton;
import daripher.skilltree.config.ServerConfig;
import daripher.skilltree.data.reloader.SkillTreesReloader;
import daripher.skilltree.skill.PassiveSkill;
import daripher.skilltree.skill.PassiveSkillTree;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.standin.Host;
import net.moddercoder.simplybuttons.client.modbuttons.ModButtonsWithoutFtb;
import net.moddercoder.simplybuttons.client.util.GuiShower;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SkillTreeScreenTest {
    /**
     * JUnit 5 makes a new instance of this class for each test method by default, so each test
     * gets its own Game.
     */
    private final Game game = new Game();
    private final Minecraft mc = Minecraft.m_91087_();
    /**
     * Holds every tree made through tree(), so clean() takes exactly these out of the shared
     * registry and leaves any others in place.
     */
    private final List<PassiveSkillTree> trees = new ArrayList<>();

    @AfterEach
    void clean() {
        // This changes the registry itself because getSkillTrees returns the live values view of
        // its LinkedHashMap, and removing from that view drops the entries.
        SkillTreesReloader.getSkillTrees().removeAll(trees);
        // The first test stores its player in f_91074_, and open() leaves a screen in f_91080_;
        // both are nulled so the next test starts without them.
        mc.f_91074_ = null;
        mc.f_91080_ = null;
    }

    private static PassiveSkill skill(String id) {
        return new PassiveSkill(new ResourceLocation("test", id), List.of());
    }

    /**
     * Registers a tree under the test namespace with the given skills' ids in argument order, so
     * it gets a button on the selection screen, which builds one button per registry entry.
     */
    private PassiveSkillTree tree(String id, PassiveSkill... skills) {
        PassiveSkillTree t = new PassiveSkillTree(new ResourceLocation("test", id), Stream.of(skills).map(PassiveSkill::getId).toList());
        SkillTreesReloader.addSkillTree(t);
        trees.add(t);
        return t;
    }

    /**
     * lastVariant records what getTextureVariant returned during that render, so the list shows
     * the texture row each button actually drew rather than calling the getter outside a render.
     */
    private static List<Integer> variants(SkillTreeSelectionButton... buttons) {
        GuiGraphics g = new GuiGraphics();
        return Stream.of(buttons).map(b -> {
            b.renderBackground(g);
            return b.lastVariant();
        }).toList();
    }

    /**
     * The screen is read back from f_91080_ after m_91152_, so the assertions look at the object
     * that call stored; anything else there fails the cast.
     */
    private SkillTreeSelectionScreen open() {
        mc.m_91152_(new SkillTreeSelectionScreen());
        return (SkillTreeSelectionScreen) mc.f_91080_;
    }

    @Test
    void skillCostIs30PerLevelUpTo60AndLevel61CannotBeBought() {
        // The costs are 30 × (level + 1): level 0 costs 30, level 1 costs 60 and level 60 costs 30
        // × 61 = 1830. From level 61 on the cost is Integer.MAX_VALUE.
        assertEquals(List.of(30, 60, 1830, Integer.MAX_VALUE, Integer.MAX_VALUE),
                IntStream.of(0, 1, 60, 61, 500).mapToObj(ServerConfig::getSkillPointCost).toList());
        // Null tree and player do no harm here because canBuySkillPoint reads only experience and
        // the cost.
        SkillTreeWidgets widgets = new SkillTreeWidgets(null, null);
        widgets.experience = Integer.MAX_VALUE;
        assertTrue(widgets.canBuySkillPoint(60));
        // A bare experience >= cost check would accept level 61 with experience at
        // Integer.MAX_VALUE, since its cost is also Integer.MAX_VALUE, so this false holds only if
        // level 61 is refused outright.
        assertFalse(widgets.canBuySkillPoint(61));
        // 1829 is one short of level 60's cost (1830) but covers level 59's cost of 30 × 60 =
        // 1800.
        widgets.experience = 1829;
        assertFalse(widgets.canBuySkillPoint(60));
        assertTrue(widgets.canBuySkillPoint(59));
    }

    @Test
    void learnedSkillLocksTreesWithoutAnyLearnedSkill() {
        LocalPlayer steve = new LocalPlayer(game.server.m_129783_(), "Steve");
        // Later in this test, clearing this field changes the variant that is drawn, so the button
        // texture depends on the player stored here.
        mc.f_91074_ = steve;
        PassiveSkill a = skill("a"), b = skill("b"), b2 = skill("b2");
        PassiveSkillTree ta = tree("ta", a), tb = tree("tb", b, b2);
        SkillTreeSelectionButton ba = new SkillTreeSelectionButton(0, 0, 9, 9, ta.getId());
        SkillTreeSelectionButton bb = new SkillTreeSelectionButton(0, 0, 9, 9, tb.getId());
        // Before anything is learned, both buttons are active and not hovered, so both draw the
        // normal row.
        assertEquals(List.of(1, 1), variants(ba, bb));

        new SkillTreeWidgets(tb, steve).skillButtonPressed(new SkillButton(b));
        // This learn comes after a skill of tb has been learned, and the next assertion shows it
        // is dropped: once a tree has a learned skill, skills of other trees cannot be learned.
        new SkillTreeWidgets(ta, steve).skillButtonPressed(new SkillButton(a));
        new SkillTreeWidgets(tb, steve).skillButtonPressed(new SkillButton(b2));
        assertEquals(List.of(b, b2), PlayerSkillsProvider.get(steve).getPlayerSkills());
        ba.setHovered(true);
        bb.setHovered(true);
        // Even while hovered, the tree without a learned skill draws row 0, the inactive look, and
        // the tree with learned skills draws the hovered row 2.
        assertEquals(List.of(0, 2), variants(ba, bb));
        // Once f_93623_ is false, row 0 is expected even for the tree that has learned skills.
        bb.f_93623_ = false;
        assertEquals(List.of(0), variants(bb));

        // With no player stored, nothing can lock ta, so its hovered button goes back to row 2.
        mc.f_91074_ = null;
        assertEquals(List.of(2), variants(ba));
    }

    @Test
    void clientConfigOffsetsTheSelectionButtonsWhenBuilt() throws Exception {
        // This expects the addon's first registered config to be its CLIENT config with this file
        // name, and the later loads depend on that.
        ModConfig config = ((Host.ModFile) ModList.get().getModFileById("passiveskilltreeaddon")).context().getConfigs().get(0);
        assertEquals(ModConfig.Type.CLIENT, config.type());
        assertEquals("passiveskilltreeaddon-client.toml", config.fileName());
        // The path is relative to the working directory, so this test creates and deletes
        // config/passiveskilltreeaddon-client.toml there.
        Path file = Path.of("config", config.fileName());
        // Two trees give at least two buttons, so assertPlaced checks the 110-pixel step between
        // them as well as the offset.
        tree("t1");
        tree("t2");
        try {
            // Loading after a delete produces a file the parser can read, and that file must hold
            // the defaults -40 and 0 under the "Skill Tree GUI" table.
            Files.deleteIfExists(file);
            config.spec().load(file);
            Config toml = new TomlParser().parse(Files.readString(file));
            assertEquals(List.of(-40, 0), List.of(toml.get("Skill Tree GUI.buttonOffsetX"), toml.get("Skill Tree GUI.buttonOffsetY")));
            // Each open() builds a new screen whose init places the buttons again, so every check
            // uses the values from the latest load.
            assertPlaced(open(), -40, 0);

            Files.writeString(file, "[\"Skill Tree GUI\"]\nbuttonOffsetX = 100\nbuttonOffsetY = 7\n");
            config.spec().load(file);
            assertPlaced(open(), 100, 7);

            Files.writeString(file, "[\"Skill Tree GUI\"]\nbuttonOffsetX = -500\nbuttonOffsetY = 501\n");
            config.spec().load(file);
            // -500 is kept for X, but a Y of 501 comes out as 0, its default, so 501 is treated as
            // out of range for Y.
            assertPlaced(open(), -500, 0);
        } finally {
            // Runs even when an assertion fails, so the file is removed and the defaults are
            // reloaded for later tests.
            Files.deleteIfExists(file);
            config.spec().load(file);
        }
    }

    /**
     * The expected spot is the screen's own layout (x = 10 + i × 110, y = 40) plus the offset. For
     * example, with offsets 100 and 7 the second button is expected at (10 + 110 + 100, 47) =
     * (220, 47).
     */
    private static void assertPlaced(SkillTreeSelectionScreen screen, int dx, int dy) {
        List<SkillTreeSelectionButton> buttons = screen.buttons();
        assertTrue(buttons.size() >= 2);
        for (int i = 0; i < buttons.size(); i++) {
            assertEquals(List.of(10 + i * 110 + dx, 40 + dy), List.of(buttons.get(i).m_252754_(), buttons.get(i).m_252907_()));
        }
    }

    @Test
    void simplyButtonsOpensTheSelectionScreen() {
        Screen screen = new Screen(Component.m_237113_("inventory"));
        ModButtonsWithoutFtb buttons = new ModButtonsWithoutFtb();
        // On a plain screen one ImageButton must appear, and the asserts below require it to be
        // the only entry in the children, narratables and f_169369_ lists.
        buttons.placeOrReplaceButtons(screen, new ScreenEvent(screen));
        ImageButton button = (ImageButton) screen.getChildren().get(0);
        assertEquals(List.of(button), screen.getChildren());
        assertEquals(List.of(button), screen.getNarratables());
        assertEquals(List.of(button), screen.f_169369_);
        assertEquals(List.of(110, 10), List.of(button.m_252754_(), button.m_252907_()));
        assertEquals(new ResourceLocation("passiveskilltreeaddon", "textures/gui/weapon_icon.png"), button.getTexture());
        assertEquals("Open the skill trees", button.getTooltip().message().getString());
        // Pressing the button must leave a SkillTreeSelectionScreen in f_91080_.
        button.onPress();
        assertTrue(mc.f_91080_ instanceof SkillTreeSelectionScreen);

        Screen other = new Screen(Component.m_237113_("other"));
        // With this flag off, a second screen gets no button in either list.
        buttons.showPassiveSkillTree = false;
        buttons.placeOrReplaceButtons(other, new ScreenEvent(other));
        assertTrue(other.getChildren().isEmpty() && other.f_169369_.isEmpty());

        mc.f_91080_ = null;
        GuiShower.openPassiveSkillTree(mc);
        assertTrue(mc.f_91080_ instanceof SkillTreeSelectionScreen);
        // Passing null must not throw, because any exception fails the test.
        GuiShower.openPassiveSkillTree(null);
    }
}
