// Stand-in for FML's ModList: the loaded mods' files by mod id.
package net.minecraftforge.fml;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.forgespi.language.IModFileInfo;

public class ModList {
    private static final ModList INSTANCE = new ModList();

    private final Map<String, IModFileInfo> files = new LinkedHashMap<>();

    public static ModList get() {
        return INSTANCE;
    }

    /** Null when no loaded mod has the id. */
    public IModFileInfo getModFileById(String modId) {
        return files.get(modId);
    }

    public void add(String modId, IModFileInfo file) {
        files.put(modId, file);
    }
}
