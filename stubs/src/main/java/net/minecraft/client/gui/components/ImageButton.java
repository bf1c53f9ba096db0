// Stand-in for Minecraft's ImageButton: a button drawn from a region of a texture.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ImageButton extends Button {
    private final ResourceLocation texture;
    private final int xTexStart;
    private final int yTexStart;
    private final int yDiffTex;
    private final int textureWidth;
    private final int textureHeight;

    public ImageButton(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffTex,
                       ResourceLocation texture, int textureWidth, int textureHeight, OnPress onPress, Component message) {
        super(x, y, width, height, message, onPress);
        this.texture = texture;
        this.xTexStart = xTexStart;
        this.yTexStart = yTexStart;
        this.yDiffTex = yDiffTex;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
    }

    public ResourceLocation getTexture() {
        return texture;
    }

    @Override
    public void render(GuiGraphics graphics) {
        // Ignores the active flag: Minecraft shifts v by twice yDiffTex for an inactive button,
        // this stub only by yDiffTex when hovered.
        int v = yTexStart + (m_198029_() ? yDiffTex : 0);
        graphics.m_280163_(texture, m_252754_(), m_252907_(), xTexStart, v, width, height, textureWidth, textureHeight);
    }
}
