/*
 * Describes an additive integer skill bonus and the serializer that stores its value. Any two such
 * bonuses merge into a new one holding the sum, e.g. 2 and 3 give 5. Scaling multiplies the value
 * and then truncates it. The tooltip shows the value with a leading plus sign through a fixed
 * translation key. The serializer moves the int through JSON, NBT and a network buffer, and uses
 * its constructor default when the JSON or NBT data lacks the value key.
 */
package org.teltarel.mc.passiveskilltreeaddon.skilltree.skill.bonus.player;

import com.google.gson.JsonObject;

import daripher.skilltree.client.widget.editor.SkillTreeEditor;
import daripher.skilltree.skill.bonus.SkillBonus;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

import org.jetbrains.annotations.NotNull;

public class MaxEnchantmentsBonus implements SkillBonus<MaxEnchantmentsBonus> {
	/**
	 * Immutable, so merge and multiply build new instances instead of changing this one.
	 */
	private final int value;
	private final SkillBonus.Serializer serializer;

	public MaxEnchantmentsBonus(int value, SkillBonus.Serializer serializer) {
		this.value = value;
		this.serializer = serializer;
	}

	public int getBonusValue() {
		return value;
	}

	@Override
	public boolean canMerge(SkillBonus<?> other) {
		// Any instance merges with any other, whatever its value or serializer.
		return other instanceof MaxEnchantmentsBonus;
	}

	@Override
	public MaxEnchantmentsBonus merge(SkillBonus<?> other) {
		if (other instanceof MaxEnchantmentsBonus b) {
			// The merged bonus keeps this side's serializer, not the other's.
			return new MaxEnchantmentsBonus(this.value + b.value, this.serializer);
		}
		return this;
	}

	@NotNull
	@Override
	public MaxEnchantmentsBonus copy() {
		return new MaxEnchantmentsBonus(value, serializer);
	}

	@NotNull
	@Override
	public MaxEnchantmentsBonus multiply(double multiplier) {
		// The cast truncates toward zero: 3 × 0.5 = 1.5 becomes 1, and 1 × 0.9 becomes 0.
		return new MaxEnchantmentsBonus((int) (value * multiplier), serializer);
	}

	@Override
	public SkillBonus.Serializer getSerializer() {
		return serializer;
	}

	@Override
	public boolean isPositive() {
		return true;
	}

	@Override
	public void addEditorWidgets(SkillTreeEditor editor, int y, Consumer<MaxEnchantmentsBonus> onChange) {
		// UI редактора, если нужно
	}

	@NotNull
	@Override
	public MutableComponent getTooltip() {
		// The value goes in as a string argument that already carries its sign prefix, e.g. 2
		// becomes "+2".
		return Component.m_237110_("skill_bonus.passiveskilltreeaddon.extra_enchant_slot", "+" + value)
				.m_130940_(ChatFormatting.BLUE);
	}

	public static class Serializer implements SkillBonus.Serializer {
		private final int defaultValue;

		public Serializer(int defaultValue) {
			this.defaultValue = defaultValue;
		}

		@Override
		public SkillBonus<?> createDefaultInstance() {
			return new MaxEnchantmentsBonus(defaultValue, this);
		}

		@Override
		public void serialize(JsonObject json, SkillBonus<?> bonus) {
			if (bonus instanceof MaxEnchantmentsBonus b) {
				json.addProperty("value", b.getBonusValue());
			}
		}

		@Override
		public MaxEnchantmentsBonus deserialize(JsonObject json) {
			int val = json.has("value") ? json.get("value").getAsInt() : defaultValue;
			return new MaxEnchantmentsBonus(val, this);
		}

		@Override
		public CompoundTag serialize(SkillBonus<?> bonus) {
			CompoundTag tag = new CompoundTag();
			if (bonus instanceof MaxEnchantmentsBonus b) {
				tag.m_128405_("value", b.getBonusValue());
			}
			return tag;
		}

		@Override
		public MaxEnchantmentsBonus deserialize(CompoundTag nbt) {
			int val = nbt.m_128441_("value") ? nbt.m_128451_("value") : defaultValue;
			return new MaxEnchantmentsBonus(val, this);
		}

		@Override
		public void serialize(FriendlyByteBuf buf, SkillBonus<?> bonus) {
			if (bonus instanceof MaxEnchantmentsBonus b) {
				// Written as a four-byte int that deserialize reads back with readInt, so the two
				// must stay paired.
				buf.writeInt(b.getBonusValue());
			}
		}

		@Override
		public MaxEnchantmentsBonus deserialize(FriendlyByteBuf buf) {
			int val = buf.readInt();
			return new MaxEnchantmentsBonus(val, this);
		}
	}
}
