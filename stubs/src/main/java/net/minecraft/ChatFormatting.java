// Stand-in for Minecraft's ChatFormatting: text colours and styles.
package net.minecraft;

public enum ChatFormatting {
    GRAY, GOLD, YELLOW, AQUA, BLUE, RED, DARK_RED, WHITE, ITALIC
}
