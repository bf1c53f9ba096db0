// Stand-in for Minecraft's client: the local player, the open screen and the window.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static Minecraft instance;
    private final Window window;
    /** player */
    public LocalPlayer f_91074_;
    /** screen */
    public Screen f_91080_;

    public Minecraft(int width, int height) {
        this.window = new Window(width, height);
    }

    /** getInstance */
    public static Minecraft m_91087_() {
        return instance;
    }

    public static void setInstance(Minecraft minecraft) {
        instance = minecraft;
    }

    /** getWindow */
    public Window m_91268_() {
        return window;
    }

    /** setScreen */
    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.init();
    }
}
