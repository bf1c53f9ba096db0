// Stand-in for Minecraft's MinecraftServer: holds the overworld, any further levels and the player list.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel();
    private final List<ServerLevel> levels = new ArrayList<>(List.of(overworld));
    private final PlayerList playerList = new PlayerList(this);

    /** overworld */
    public ServerLevel m_129783_() {
        return overworld;
    }

    /** A further level, such as the Nether or the End. */
    public ServerLevel addLevel() {
        ServerLevel level = new ServerLevel();
        levels.add(level);
        return level;
    }

    /** getAllLevels */
    public Iterable<ServerLevel> m_129785_() {
        return levels;
    }

    /** getPlayerList */
    public PlayerList m_6846_() {
        return playerList;
    }
}
