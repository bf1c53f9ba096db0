// Stand-in for Minecraft's ServerLevel: a server-side level with its players.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final List<Player> players = new ArrayList<>();

    public ServerLevel() {
        super(false);
    }

    /** players */
    public List<Player> m_6907_() {
        return players;
    }

    public void addPlayer(Player player) {
        players.add(player);
    }
}
