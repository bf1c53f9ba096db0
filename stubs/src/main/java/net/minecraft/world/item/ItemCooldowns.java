// Stand-in for Minecraft's ItemCooldowns: per-item cooldowns counted in ticks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private record Cooldown(int start, int end) {
    }

    private final Map<Item, Cooldown> cooldowns = new HashMap<>();
    private int tickCount;

    /** getCooldownPercent: the part of the cooldown still to run, 0 when none. */
    public float m_41521_(Item item, float partialTicks) {
        Cooldown cooldown = cooldowns.get(item);
        if (cooldown == null) return 0.0F;
        float total = cooldown.end - cooldown.start;
        float left = cooldown.end - (tickCount + partialTicks);
        return Math.max(0.0F, Math.min(1.0F, left / total));
    }

    public boolean isOnCooldown(Item item) {
        return m_41521_(item, 0.0F) > 0.0F;
    }

    /** addCooldown */
    public void m_41524_(Item item, int ticks) {
        // A count of zero or less removes the cooldown in this stub, whereas Minecraft stores it
        // as given.
        if (ticks <= 0) {
            cooldowns.remove(item);
        } else {
            cooldowns.put(item, new Cooldown(tickCount, tickCount + ticks));
        }
    }

    /** removeCooldown */
    public void m_41527_(Item item) {
        cooldowns.remove(item);
    }

    public void tick() {
        tickCount++;
        cooldowns.values().removeIf(cooldown -> cooldown.end <= tickCount);
    }
}
