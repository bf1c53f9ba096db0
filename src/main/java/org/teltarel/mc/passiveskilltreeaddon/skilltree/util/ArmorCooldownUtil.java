/*
 * Shortens armor cooldowns per player, keeping state in two static UUID-keyed maps that tick,
 * reduceCurrentCooldown and cleanup share. The cooldown fraction of the first non-empty armor
 * piece stands for the whole set, and both reducing paths write one common length to each armor
 * slot's item. tick compares that fraction between calls and restarts a freshly begun cooldown
 * shorter by the given ticks. reduceCurrentCooldown cuts a running one. cleanup drops a player's
 * entries, which otherwise remain.
 */
package org.teltarel.mc.passiveskilltreeaddon.skilltree.util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ArmorCooldownUtil {
	public static final int FULL_COOLDOWN_TICKS = 500;

	/**
	 * Fraction seen on each player's last call; a rise of more than 0.5 to above 0.9 counts as a
	 * new cooldown.
	 */
	private static final Map<UUID, Float> PREVIOUS_PERCENTAGE = new HashMap<>();
	private static final Map<UUID, Integer> CURRENT_MAX_COOLDOWN = new HashMap<>();

	public static void tick(Player player, int ticksToReduce) {
		UUID id = player.m_20148_();
		Item armorItem = getFirstArmorItem(player);
		if (armorItem == null) return;

		float currentPct = player.m_36335_().m_41521_(armorItem, 0.0f);
		Float prevPct = PREVIOUS_PERCENTAGE.get(id);

		// Если кулдаун стал БОЛЬШЕ (восстановился), сбрасываем на основе переданного количества тиков
		if (prevPct != null && currentPct - prevPct > 0.5f && currentPct > 0.9f) {
			// E.g. a reading of 1.0 with ticksToReduce 100 gives 500 − 100 = 400 ticks, clamped at
			// 0.
			int fullTicks = (int)(currentPct * FULL_COOLDOWN_TICKS);
			int newCooldown = Math.max(0, fullTicks - ticksToReduce);
			CURRENT_MAX_COOLDOWN.put(id, newCooldown);

			for (ItemStack stack : player.m_6168_()) {
				Item item = stack.m_41720_();
				player.m_36335_().m_41524_(item, newCooldown);
			}

			// Storing 1.0, as the shortened cooldown now reads, keeps the next call from
			// seeing another jump.
			PREVIOUS_PERCENTAGE.put(id, 1.0f);
			return;
		}

		PREVIOUS_PERCENTAGE.put(id, currentPct);

		// Once the cooldown has run out, the stored max returns to the full 500, so the next
		// reduction starts from the full length.
		if (currentPct <= 0 && CURRENT_MAX_COOLDOWN.containsKey(id)) {
			CURRENT_MAX_COOLDOWN.put(id, FULL_COOLDOWN_TICKS);
		}
	}

	public static void reduceCurrentCooldown(Player player, int ticksToReduce) {
		UUID id = player.m_20148_();
		Item armorItem = getFirstArmorItem(player);
		if (armorItem == null) return;

		float currentPct = player.m_36335_().m_41521_(armorItem, 0.0f);
		if (currentPct <= 0) return;

		int maxCooldown = CURRENT_MAX_COOLDOWN.getOrDefault(id, FULL_COOLDOWN_TICKS);
		int remainingTicks = (int)(currentPct * maxCooldown);
		// This is never set below 20 ticks, nor above what is left; e.g. 0.5 of 500 is 250, less
		// 100 leaves 150.
		int newMaxCooldown = Math.min(remainingTicks, Math.max(20, remainingTicks - ticksToReduce));
		// Stored because the cooldown restarts at this length, so a later fraction times this
		// value gives the true ticks left.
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
			if (!stack.m_41619_()) return stack.m_41720_();
		}
		return null;
	}
}
