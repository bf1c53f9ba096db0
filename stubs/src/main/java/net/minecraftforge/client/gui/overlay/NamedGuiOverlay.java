// Stand-in for Forge's NamedGuiOverlay: a HUD layer known by its id, such as minecraft:hotbar.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public record NamedGuiOverlay(ResourceLocation id) {
}
