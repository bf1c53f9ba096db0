// Stand-in for Minecraft's AbstractWidget: position, size, message, tooltip and state.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable, GuiEventListener, NarratableEntry {
    private final int x;
    private final int y;
    protected final int width;
    protected final int height;
    private final Component message;
    private Tooltip tooltip;
    private boolean hovered;
    /** active */
    public boolean f_93623_ = true;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    /** getX */
    public int m_252754_() {
        return x;
    }

    /** getY */
    public int m_252907_() {
        return y;
    }

    public Component getMessage() {
        return message;
    }

    /** setTooltip */
    public void m_257544_(Tooltip tooltip) {
        this.tooltip = tooltip;
    }

    public Tooltip getTooltip() {
        return tooltip;
    }

    /** isHoveredOrFocused */
    public boolean m_198029_() {
        // Ignores focus, unlike Minecraft, which also answers true for a focused widget.
        return hovered;
    }

    public void setHovered(boolean hovered) {
        this.hovered = hovered;
    }

    /**
     * Draws nothing and leaves hovered to setHovered, where Minecraft's render sets it from the
     * mouse.
     */
    @Override
    public void render(GuiGraphics graphics) {
    }
}
