// Stand-in for Forge SPI's IModFile: a mod's directory or jar.
package net.minecraftforge.forgespi.locating;

import java.nio.file.Path;

public interface IModFile {
    /** The path inside the mod's root, whether or not it exists. */
    Path findResource(String... path);
}
