// Stand-in for Simply Buttons' accessor mixin on Screen; the Screen stand-in implements it directly.
package net.moddercoder.simplybuttons.mixin.client;

import java.util.List;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;

public interface ScreenInvokerAndAccessor {
    void invokeRemoveWidget(GuiEventListener widget);

    List<GuiEventListener> getChildren();

    List<NarratableEntry> getNarratables();
}
