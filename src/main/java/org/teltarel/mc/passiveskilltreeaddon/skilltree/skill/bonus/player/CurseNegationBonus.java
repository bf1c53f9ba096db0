/*
 * Describes a skill bonus that names one curse by a string id and has no numeric amount, plus the
 * serializer that writes and reads that id. Bonuses with equal ids fold into one unchanged
 * instance, and scaling leaves a bonus as it is. The serializer moves the id through JSON, NBT and
 * a network buffer. The JSON and NBT readers fall back to the serializer's own id when the key is
 * absent, while the buffer reader takes the next string as it comes.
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

/**
 * Бонус, снимающий действие проклятия с указанным идентификатором.
 */
public class CurseNegationBonus implements SkillBonus<CurseNegationBonus> {
	/**
	 * Compared with equals in canMerge, so two bonuses merge only on an exact, case-sensitive id
	 * match.
	 */
	private final String curseId;
	private final SkillBonus.Serializer serializer;

	public CurseNegationBonus(String curseId, SkillBonus.Serializer serializer) {
		this.curseId = curseId;
		this.serializer = serializer;
	}

	public String getCurseId() {
		return curseId;
	}

	@Override
	public boolean canMerge(SkillBonus<?> other) {
		return other instanceof CurseNegationBonus n && n.curseId.equals(this.curseId);
	}

	@Override
	public CurseNegationBonus merge(SkillBonus<?> other) {
		// Equal ids leave nothing to combine, so the receiver is returned unchanged.
		return this;
	}

	@NotNull
	@Override
	public CurseNegationBonus copy() {
		return new CurseNegationBonus(curseId, serializer);
	}

	@NotNull
	@Override
	public CurseNegationBonus multiply(double multiplier) {
		// There is no amount to scale, so the multiplier is ignored and the same instance is
		// returned.
		return this;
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
	public void addEditorWidgets(SkillTreeEditor editor, int y, Consumer<CurseNegationBonus> onChange) {
		// Здесь можно добавить UI для редактирования, если нужно
	}

	@NotNull
	@Override
	public MutableComponent getTooltip() {
		// The translation key is built from the id, e.g. curseId "wither" gives
		// skill_bonus.curse_negation.wither, so each id needs its own language entry.
		return Component.m_237115_("skill_bonus.curse_negation." + curseId).m_130940_(ChatFormatting.BLUE);
	}

	public static class Serializer implements SkillBonus.Serializer {
		/**
		 * Id given to default instances and to JSON or NBT data that lacks curseId.
		 */
		private final String defaultId;

		public Serializer(String id) {
			this.defaultId = id;
		}

		@Override
		public SkillBonus<?> createDefaultInstance() {
			return new CurseNegationBonus(defaultId, this);
		}

		@Override
		public void serialize(JsonObject json, SkillBonus<?> bonus) {
			if (bonus instanceof CurseNegationBonus n) {
				json.addProperty("curseId", n.getCurseId());
			}
		}

		@Override
		public CurseNegationBonus deserialize(JsonObject json) {
			String id = json.has("curseId") ? json.get("curseId").getAsString() : this.defaultId;
			return new CurseNegationBonus(id, this);
		}

		@Override
		public CompoundTag serialize(SkillBonus<?> bonus) {
			CompoundTag tag = new CompoundTag();
			if (bonus instanceof CurseNegationBonus n) {
				tag.m_128359_("curseId", n.getCurseId());
			}
			return tag;
		}

		@Override
		public CurseNegationBonus deserialize(CompoundTag nbt) {
			String id = nbt.m_128441_("curseId") ? nbt.m_128461_("curseId") : this.defaultId;
			return new CurseNegationBonus(id, this);
		}

		@Override
		public void serialize(FriendlyByteBuf buf, SkillBonus<?> bonus) {
			if (bonus instanceof CurseNegationBonus n) {
				buf.m_130070_(n.getCurseId());
			}
		}

		@Override
		public CurseNegationBonus deserialize(FriendlyByteBuf buf) {
			// There is no key or fallback here: the read must mirror the single string that
			// serialize wrote.
			String id = buf.m_130277_();
			return new CurseNegationBonus(id, this);
		}
	}
}
