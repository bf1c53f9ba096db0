// Stand-in for Forge SPI's IModFileInfo: a mod's entry in mods.toml, leading to its file.
package net.minecraftforge.forgespi.language;

import net.minecraftforge.forgespi.locating.IModFile;

public interface IModFileInfo {
    IModFile getFile();
}
