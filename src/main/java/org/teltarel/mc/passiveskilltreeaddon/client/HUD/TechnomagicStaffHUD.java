/*
 * Draws a row of six charge icons just above the hotbar while the local player holds the
 * technomagic staff in the main hand. It runs after overlays render. It reads the charge count
 * from the held stack through TechnomagicStaffItem.getCharges. Starting from the left, it draws
 * that many icons with the full texture and the rest with the empty one.
 */
package org.teltarel.mc.passiveskilltreeaddon.client.HUD;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.teltarel.mc.passiveskilltreeaddon.Init.ItemInit;
import org.teltarel.mc.passiveskilltreeaddon.immortalskills.weapons.items.TechnomagicStaffItem;

@Mod.EventBusSubscriber(modid = "passiveskilltreeaddon", value = Dist.CLIENT)
public class TechnomagicStaffHUD {
    
    private static final ResourceLocation ENERGY_EMPTY = ResourceLocation.fromNamespaceAndPath("passiveskilltreeaddon", "textures/gui/energy_empty.png");
    private static final ResourceLocation ENERGY_FULL = ResourceLocation.fromNamespaceAndPath("passiveskilltreeaddon", "textures/gui/energy_full.png");

    @SubscribeEvent
    public static void onRenderGuiOverlay(RenderGuiOverlayEvent.Post event) {
        // The post event fires once per overlay layer, so filtering on the hotbar id draws the row
        // once per frame instead of once per layer.
        if (!event.getOverlay().id().toString().equals("minecraft:hotbar")) return;

        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        // There is no local player before a world is joined, for example on the title screen.
        if (player == null) return;

        ItemStack mainHand = player.m_21205_();
        if (!mainHand.m_150930_(ItemInit.TECHNOMAGIC_STAFF.get())) return;

        int charges = TechnomagicStaffItem.getCharges(mainHand);
        
        GuiGraphics guiGraphics = event.getGuiGraphics();
        int screenWidth = mc.m_91268_().m_85445_();
        int screenHeight = mc.m_91268_().m_85446_();
        
        // Six 10-pixel icons span 60 pixels. On a 320-wide screen startX is 132, so the row covers
        // 132 to 191 around the screen centre.
        int startX = screenWidth / 2 - 28;
        int startY = screenHeight - 70; // Slightly above hotbar

        // Blending is switched on so the icon textures' transparency shows, and switched off after
        // the loop so later overlays are not drawn with it.
        RenderSystem.enableBlend();
        
        for (int i = 0; i < 6; i++) {
            // Counts above six still show six full icons, and zero or negative counts show all six
            // empty.
            ResourceLocation texture = i < charges ? ENERGY_FULL : ENERGY_EMPTY;
            guiGraphics.m_280163_(texture, startX + i * 10, startY, 0.0F, 0.0F, 10, 10, 10, 10);
        }
        
        RenderSystem.disableBlend();
    }
}
