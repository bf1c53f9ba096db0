// Stand-in for Minecraft's PathPackResources: a pack read from a folder.
package net.minecraft.server.packs;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

public class PathPackResources {
    private final String id;
    private final Path root;

    public PathPackResources(String id, Path root, boolean builtin) {
        this.id = id;
        this.root = root;
    }

    public String packId() {
        return id;
    }

    public Path root() {
        return root;
    }

    /** A file at the pack's top level, or null when missing. */
    public InputStream getRootResource(String name) throws IOException {
        Path file = root.resolve(name);
        return Files.exists(file) ? Files.newInputStream(file) : null;
    }
}
