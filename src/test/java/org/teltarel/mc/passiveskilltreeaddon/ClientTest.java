/*
 * Checks the mod's client side on a loaded Game: staff model registration and baking, the baked
 * wrapper that switches between icons and a 3d model, the energy HUD drawn after the hotbar, and
 * the resource pack finder. Events go either straight to the mod file's bus through postOnModBus
 * or to MinecraftForge.EVENT_BUS. Results are read back from Host's baked models and packs or from
 * the events. Tests that need a player store a LocalPlayer in f_91074_ through playerHolding, and
 * leave clears it after every test so no player carries over.
 */
package org.teltarel.mc.passiveskilltreeaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.systems.RenderSystem;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.client.resources.model.SimpleBakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.IModFileInfo;
import net.minecraftforge.standin.Host;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.teltarel.mc.passiveskilltreeaddon.Init.ItemInit;
import org.teltarel.mc.passiveskilltreeaddon.client.TechnomagicStaffBakedModelWrapper;
import org.teltarel.mc.passiveskilltreeaddon.immortalskills.weapons.items.TechnomagicStaffItem;

class ClientTest {
    private static final ModelResourceLocation STAFF = new ModelResourceLocation(new ResourceLocation("passiveskilltreeaddon", "technomagic_staff"), "inventory");
    private final Minecraft mc;

    ClientTest() {
        Game.start();
        mc = Minecraft.m_91087_();
    }

    @AfterEach
    void leave() {
        mc.f_91074_ = null;
    }

    private static final IModFileInfo FILE = mod();

    /**
     * A static initializer runs before any constructor, so this starts the game itself before it
     * asks ModList for the mod's file.
     */
    private static IModFileInfo mod() {
        Game.start();
        return ModList.get().getModFileById(PassiveSkillTreeAddon.MODID);
    }

    /**
     * The cast to Host.ModFile reaches the context whose mod bus receives the event. The event is
     * returned so the caller can read what the handlers filled in.
     */
    private static <T extends Event> T postOnModBus(T event) {
        ((Host.ModFile) FILE).context().getModBus().post(event);
        return event;
    }

    private static ResourceLocation model(String name) {
        return new ResourceLocation("passiveskilltreeaddon", "item/" + name);
    }

    private LocalPlayer playerHolding(ItemStack stack) {
        // Level(true) makes this a client-side player, and index 0 of f_35974_ is the slot these
        // tests treat as the held item.
        mc.f_91074_ = new LocalPlayer(new Level(true), "Steve");
        mc.f_91074_.m_150109_().f_35974_.set(0, stack);
        return mc.f_91074_;
    }

    @Test
    void modelHandlerWrapsTheStaffOnlyWhenAllThreeModelsBake() {
        // RegisterAdditional must list exactly these three models in this order, and after loading
        // the staff's inventory model must already be the wrapper.
        assertEquals(List.of(model("technomagic_staff_3d"), model("technomagic_staff_icon_base"), model("technomagic_staff_icon_empowered")),
                List.copyOf(postOnModBus(new ModelEvent.RegisterAdditional()).getModels()));
        assertInstanceOf(TechnomagicStaffBakedModelWrapper.class, Host.bakedModels().get(STAFF));

        // The empowered icon is left out of this map, so the handler must keep the plain model
        // under STAFF and print which of the three it found.
        Map<ResourceLocation, BakedModel> models = new HashMap<>();
        SimpleBakedModel plain = new SimpleBakedModel(STAFF);
        models.put(STAFF, plain);
        models.put(model("technomagic_staff_3d"), new SimpleBakedModel(model("technomagic_staff_3d")));
        models.put(model("technomagic_staff_icon_base"), new SimpleBakedModel(model("technomagic_staff_icon_base")));
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The buffer captures the warning, and finally restores the old stream even if the post
        // throws.
        System.setOut(new PrintStream(printed, true));
        try {
            postOnModBus(new ModelEvent.ModifyBakingResult(models));
        } finally {
            System.setOut(out);
        }
        assertSame(plain, models.get(STAFF));
        assertTrue(printed.toString().contains("WARNING: Staff models not found! 3d=true, icon=true, empowered=false"));
    }

    @Test
    void wrapperPicksIconsInFlatContextsAnd3dElsewhere() throws InterruptedException {
        Map<ResourceLocation, BakedModel> baked = Host.bakedModels();
        BakedModel wrapper = baked.get(STAFF), model3d = baked.get(model("technomagic_staff_3d"));
        BakedModel icon = baked.get(model("technomagic_staff_icon_base")), empowered = baked.get(model("technomagic_staff_icon_empowered"));
        List<Object> quads = new java.util.ArrayList<>();
        // Quads asked for on a new thread, before any applyTransform there, must be the base
        // icon's quads.
        Thread fresh = new Thread(() -> quads.add(wrapper.m_213637_(null, null, null)));
        fresh.start();
        fresh.join();
        assertSame(icon.m_213637_(null, null, null), quads.get(0));
        // With no player set, a GUI context gives the base icon.
        assertEquals(icon, wrapper.applyTransform(ItemDisplayContext.GUI, null, false));

        ItemStack staff = new ItemStack(ItemInit.TECHNOMAGIC_STAFF.get());
        playerHolding(staff);
        assertSame(icon, wrapper.applyTransform(ItemDisplayContext.GROUND, null, false));
        // Once the held staff is empowered, every flat context picks the empowered icon.
        TechnomagicStaffItem.setEmpowered(staff, 0);
        for (ItemDisplayContext flat : List.of(ItemDisplayContext.GUI, ItemDisplayContext.GROUND, ItemDisplayContext.FIXED)) {
            assertSame(empowered, wrapper.applyTransform(flat, null, false));
        }
        // m_213637_ follows the model chosen by the last applyTransform: empowered quads here, and
        // 3d quads after the hand and head contexts.
        assertSame(empowered.m_213637_(null, null, null), wrapper.m_213637_(null, null, null));
        for (ItemDisplayContext other : List.of(ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, ItemDisplayContext.THIRD_PERSON_LEFT_HAND, ItemDisplayContext.HEAD)) {
            assertSame(model3d, wrapper.applyTransform(other, null, false));
        }
        assertSame(model3d.m_213637_(null, null, null), wrapper.m_213637_(null, null, null));
    }

    private static List<GuiGraphics.Blit> renderOverlay(String overlay) {
        GuiGraphics graphics = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics, new NamedGuiOverlay(new ResourceLocation(overlay))));
        return graphics.blits();
    }

    @Test
    void energyHudDrawsSixPipsAfterTheHotbarWhileTheStaffIsHeld() {
        // No player is set yet, so the hotbar overlay draws nothing.
        assertEquals(List.of(), renderOverlay("minecraft:hotbar"));
        ItemStack staff = new ItemStack(ItemInit.TECHNOMAGIC_STAFF.get());
        playerHolding(staff);
        // Two charges make the first two pips full and the remaining four empty.
        TechnomagicStaffItem.addCharge(staff, 0);
        TechnomagicStaffItem.addCharge(staff, 0);
        // Only the hotbar overlay triggers the HUD, so the experience bar draws nothing.
        assertEquals(List.of(), renderOverlay("minecraft:experience_bar"));
        List<GuiGraphics.Blit> pips = renderOverlay("minecraft:hotbar");
        // Pips start 28 pixels left of the screen centre and 70 above the bottom. Pip i sits at x
        // + 10i, so six 10-wide pips span 60 pixels.
        int x = mc.m_91268_().m_85445_() / 2 - 28, y = mc.m_91268_().m_85446_() - 70;
        for (int i = 0; i < 6; i++) {
            String texture = "passiveskilltreeaddon:textures/gui/energy_" + (i < 2 ? "full" : "empty") + ".png";
            assertEquals(new GuiGraphics.Blit(new ResourceLocation(texture), x + i * 10, y, 10, 10, true), pips.get(i));
        }
        assertEquals(6, pips.size());
        // Blending must be off again once the pips are drawn.
        assertFalse(RenderSystem.isBlendEnabled());
        playerHolding(new ItemStack(ItemInit.TECHNOMAGIC_CORE.get()));
        assertEquals(List.of(), renderOverlay("minecraft:hotbar"));
    }

    @Test
    void overridePackIsOfferedOnTopForClientResourcesOnly() {
        List<Pack> packs = Host.packs(PackType.CLIENT_RESOURCES);
        // Exactly one client pack is expected, placed on top, and server data gets none.
        assertEquals(1, packs.size());
        assertEquals("simplybuttons_override", packs.get(0).getId());
        assertEquals(Pack.Position.TOP, packs.get(0).getDefaultPosition());
        assertTrue(packs.get(0).open().root().endsWith("resourcepacks/simplybuttons_override"));
        assertEquals(List.of(), Host.packs(PackType.SERVER_DATA));

        // With the mod's file mapped to null the finder adds nothing. finally restores FILE so
        // later lookups still find the mod.
        ModList.get().add(PassiveSkillTreeAddon.MODID, null);
        try {
            assertEquals(List.of(), postOnModBus(new AddPackFindersEvent(PackType.CLIENT_RESOURCES)).packs());
        } finally {
            ModList.get().add(PassiveSkillTreeAddon.MODID, FILE);
        }
    }
}
