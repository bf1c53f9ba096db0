/*
 * Applies the same cooldown bookkeeping as the general armor helper, but reads the full length
 * from the config on every call and always cuts 20 ticks. tick restarts a freshly begun cooldown
 * 20 ticks shorter, and reduceOnCrit trims one that is already running. cleanup removes the
 * player's entries from the two static UUID-keyed maps that both methods share.
 */
package org.teltarel.mc.passiveskilltreeaddon.skilltree.util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import ru.xewe.immortal.Config;

public class InquisitorCooldownUtil {
	private static final Map<UUID, Float> PREVIOUS_PERCENTAGE = new HashMap<>();
	private static final Map<UUID, Integer> CURRENT_MAX_COOLDOWN = new HashMap<>();
	private static final int TICKS_TO_REDUCE = 20; // 1 секунда = 20 тиков

	public static void tick(Player player) {
		UUID id = player.m_20148_();
		// Read on each call, so a config change takes effect on the next call, though a length
		// already stored in CURRENT_MAX_COOLDOWN stays until that cooldown ends.
		int fullCooldownTicks = Config.DarkInquisitorArmorCoolDown; // регулируемое кд

		Item armorItem = getFirstArmorItem(player);
		if (armorItem == null) return;

		float currentPct = player.m_36335_().m_41521_(armorItem, 0.0f);
		Float prevPct = PREVIOUS_PERCENTAGE.get(id);

		// Если кулдаун стал БОЛЬШЕ (восстановился), сбрасываем на 1 секунду
		if (prevPct != null && currentPct - prevPct > 0.5f && currentPct > 0.9f) {
			// E.g. a configured 400 and a reading of 1.0 give 400 − 20 = 380 ticks.
			int fullTicks = (int)(currentPct * fullCooldownTicks);
			int newCooldown = Math.max(0, fullTicks - TICKS_TO_REDUCE);
			CURRENT_MAX_COOLDOWN.put(id, newCooldown);

			for (ItemStack stack : player.m_6168_()) {
				Item item = stack.m_41720_();
				player.m_36335_().m_41524_(item, newCooldown);
			}

			PREVIOUS_PERCENTAGE.put(id, 1.0f);
			return;
		}

		PREVIOUS_PERCENTAGE.put(id, currentPct);

		if (currentPct <= 0 && CURRENT_MAX_COOLDOWN.containsKey(id)) {
			// A finished cooldown resets the stored max to the configured length, so the next crit
			// works from the full cooldown.
			CURRENT_MAX_COOLDOWN.put(id, fullCooldownTicks);
		}
	}

	/**
	 * Each call shortens the running cooldown by 20 ticks, never below 20 nor above what is left.
	 */
	public static void reduceOnCrit(Player player) {
		UUID id = player.m_20148_();
		int fullCooldownTicks = Config.DarkInquisitorArmorCoolDown;

		Item armorItem = getFirstArmorItem(player);
		if (armorItem == null) return;

		float currentPct = player.m_36335_().m_41521_(armorItem, 0.0f);
		if (currentPct <= 0) return;

		int maxCooldown = CURRENT_MAX_COOLDOWN.getOrDefault(id, fullCooldownTicks);
		int remainingTicks = (int)(currentPct * maxCooldown);
		// E.g. remaining 30 gives max(20, 10) = 20, while remaining 10 gives min(10, 20) = 10, so
		// a short cooldown is left as it is.
		int newMaxCooldown = Math.min(remainingTicks, Math.max(20, remainingTicks - TICKS_TO_REDUCE));
		CURRENT_MAX_COOLDOWN.put(id, newMaxCooldown);

		for (ItemStack stack : player.m_6168_()) {
			if (!stack.m_41619_()) {
				Item item = stack.m_41720_();
				player.m_36335_().m_41524_(item, newMaxCooldown);
			}
		}

		PREVIOUS_PERCENTAGE.put(id, 1.0f);
	}

	public static void cleanup(Player player) {
		PREVIOUS_PERCENTAGE.remove(player.m_20148_());
		CURRENT_MAX_COOLDOWN.remove(player.m_20148_());
	}

	private static Item getFirstArmorItem(Player player) {
		for (ItemStack stack : player.m_6168_()) {
			if (!stack.m_41619_()) {
				return stack.m_41720_();
			}
		}
		return null;
	}
}
