/*
 * Parameterless skill bonus that acts as a marker, since InquisitorCritEvents.hasBonus only tests
 * whether a player's learned skills contain an instance of this class. It holds nothing but the
 * serializer that made it. Copying, merging and scaling therefore all yield an equivalent object,
 * and every serialization format writes and reads no data.
 */
package org.teltarel.mc.passiveskilltreeaddon.skilltree.skill.bonus.item;

import com.google.gson.JsonObject;

import daripher.skilltree.client.widget.editor.SkillTreeEditor;
import daripher.skilltree.skill.bonus.SkillBonus;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class InquisitorCooldownOnCritBonus implements SkillBonus<InquisitorCooldownOnCritBonus> {

    /**
     * The serializer that created this bonus, returned by getSerializer. Every creating path in
     * Serializer passes itself here.
     */
    private final SkillBonus.Serializer serializer;

    public InquisitorCooldownOnCritBonus(SkillBonus.Serializer serializer) {
        this.serializer = serializer;
    }

    /**
     * Any two instances can merge, and merge returns this, so several skills granting this bonus
     * collapse into one with no stacking.
     */
    public boolean canMerge(SkillBonus<?> other) {
        return other instanceof InquisitorCooldownOnCritBonus;
    }

    @Override
    public InquisitorCooldownOnCritBonus merge(SkillBonus<?> other) {
        // Объединение бонусов не нужно — можно просто возвращать текущий
        return this;
    }

    /**
     * The copy keeps the same serializer reference, so it serializes exactly like the original.
     */
    @Override
    public InquisitorCooldownOnCritBonus copy() {
        return new InquisitorCooldownOnCritBonus(this.serializer);
    }

    @Override
    public InquisitorCooldownOnCritBonus multiply(double multiplier) {
        // Не важно, бонус простой, без числовых параметров
        return this;
    }

    public SkillBonus.Serializer getSerializer() {
        return serializer;
    }

    public boolean isPositive() {
        return true;
    }

    public void addEditorWidgets(SkillTreeEditor editor, int y, Consumer<InquisitorCooldownOnCritBonus> onChange) {
        // Нет редактируемых параметров, можно ничего не добавлять
    }

    /**
     * Fixed blue text from a constant key, the same regardless of multiplier or merging.
     */
    public MutableComponent getTooltip() {
        return Component.m_237115_("skill_bonus.inquisitor_cooldown_on_crit").m_130940_(ChatFormatting.BLUE);
    }

    /**
     * All three deserialize overloads ignore their input and return a new instance bound to this
     * serializer, matching serialize methods that write nothing.
     */
    public static class Serializer implements SkillBonus.Serializer {

        public SkillBonus<?> createDefaultInstance() {
            return new InquisitorCooldownOnCritBonus(this);
        }

        @Override
        public void serialize(JsonObject json, SkillBonus<?> bonus) {
            // нет полей для сериализации — все уже создается дефолтным конструктором
        }

        @Override
        public InquisitorCooldownOnCritBonus deserialize(JsonObject jsonObject) {
            return new InquisitorCooldownOnCritBonus(this);
        }

        @Override
        public CompoundTag serialize(SkillBonus<?> bonus) {
            return new CompoundTag();
        }

        @Override
        public InquisitorCooldownOnCritBonus deserialize(CompoundTag tag) {
            return new InquisitorCooldownOnCritBonus(this);
        }

        /**
         * Writing nothing here pairs with the deserialize below reading nothing. Adding a field
         * means changing both together, or later reads from the buffer fall out of step.
         */
        @Override
        public void serialize(FriendlyByteBuf buf, SkillBonus<?> bonus) {
            // нет данных для сериализации
        }

        @Override
        public InquisitorCooldownOnCritBonus deserialize(FriendlyByteBuf buf) {
            return new InquisitorCooldownOnCritBonus(this);
        }
    }
}
