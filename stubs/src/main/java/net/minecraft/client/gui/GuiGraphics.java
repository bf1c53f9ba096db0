// Stand-in for Minecraft's GuiGraphics: records each blit instead of drawing.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public record Blit(ResourceLocation texture, int x, int y, int width, int height, boolean blend) {
    }

    private final List<Blit> blits = new ArrayList<>();

    public List<Blit> blits() {
        return blits;
    }

    /** blit */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        // Records the call and drops u, v and texture size, where Minecraft draws the region.
        blits.add(new Blit(texture, x, y, width, height, RenderSystem.isBlendEnabled()));
    }
}
