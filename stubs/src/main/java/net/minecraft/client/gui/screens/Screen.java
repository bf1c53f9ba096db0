// Stand-in for Minecraft's Screen: its children, narratables and renderables.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;
import net.moddercoder.simplybuttons.mixin.client.ScreenInvokerAndAccessor;

/**
 * In this stub, the screen implements the mixin accessor interface directly, because no mixin is
 * applied to it.
 */
public class Screen implements ScreenInvokerAndAccessor {
    private final Component title;
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<NarratableEntry> narratables = new ArrayList<>();
    /** renderables */
    public final List<Renderable> f_169369_ = new ArrayList<>();

    public Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }

    /** Builds the widgets; the client calls it when the screen opens. */
    public void init() {
    }

    public <T extends AbstractWidget> T addRenderableWidget(T widget) {
        children.add(widget);
        narratables.add(widget);
        f_169369_.add(widget);
        return widget;
    }

    @Override
    public void invokeRemoveWidget(GuiEventListener widget) {
        children.remove(widget);
        narratables.remove(widget);
        f_169369_.remove(widget);
    }

    @Override
    public List<GuiEventListener> getChildren() {
        return children;
    }

    @Override
    public List<NarratableEntry> getNarratables() {
        return narratables;
    }
}
