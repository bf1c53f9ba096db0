/*
 * Parameterless marker bonus checked by MechanicalMessengerDamageEvents.hasBonus, which only asks
 * whether any learned skill holds an instance of this class. Apart from its serializer reference
 * it carries no state, so copy, merge and multiply return an equivalent object. The JSON, NBT and
 * network formats carry no data, and each deserialize returns a fresh instance tied to the calling
 * serializer.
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

import org.jetbrains.annotations.NotNull;

public class MechanicalMessengerCooldownBonus implements SkillBonus<MechanicalMessengerCooldownBonus> {

    private final SkillBonus.Serializer serializer;

    public MechanicalMessengerCooldownBonus(SkillBonus.Serializer serializer) {
        this.serializer = serializer;
    }

    /**
     * canMerge accepts any other instance of this class and merge returns this, so learning the
     * bonus from several skills has the same effect as learning it once.
     */
    public boolean canMerge(SkillBonus<?> other) {
        return other instanceof MechanicalMessengerCooldownBonus;
    }

    @Override
    public MechanicalMessengerCooldownBonus merge(SkillBonus<?> other) {
        return this; // ничего не объединяем, единственный экземпляр
    }

    /**
     * The copy shares this serializer, so getSerializer on it still returns the Serializer that
     * created the original.
     */
    @Override
    public @NotNull MechanicalMessengerCooldownBonus copy() {
        return new MechanicalMessengerCooldownBonus(this.serializer);
    }

    @Override
    public @NotNull MechanicalMessengerCooldownBonus multiply(double multiplier) {
        return this; // множителей нет
    }

    public SkillBonus.Serializer getSerializer() {
        return serializer;
    }

    public boolean isPositive() {
        return true;
    }

    public void addEditorWidgets(SkillTreeEditor editor, int y, Consumer<MechanicalMessengerCooldownBonus> onChange) {
        // параметров нет, ничего не добавляем
    }

    /**
     * The tooltip is constant blue text because the bonus has no values to display.
     */
    public @NotNull MutableComponent getTooltip() {
        return Component.m_237115_("skill_bonus.passiveskilltreeaddon.mechanical_messenger_cooldown")
                .m_130940_(ChatFormatting.BLUE);
    }

    public static class Serializer implements SkillBonus.Serializer {

        public SkillBonus<?> createDefaultInstance() {
            return new MechanicalMessengerCooldownBonus(this);
        }

        @Override
        public void serialize(JsonObject json, SkillBonus<?> bonus) {
            // нет параметров, ничего не сохраняем
        }

        @Override
        public SkillBonus<?> deserialize(JsonObject jsonObject) {
            return new MechanicalMessengerCooldownBonus(this);
        }

        @Override
        public CompoundTag serialize(SkillBonus<?> bonus) {
            return new CompoundTag();
        }

        @Override
        public SkillBonus<?> deserialize(CompoundTag tag) {
            return new MechanicalMessengerCooldownBonus(this);
        }

        /**
         * This empty write pairs with deserialize(FriendlyByteBuf) reading nothing. If a field is
         * ever added, both must change together, or the bytes after this bonus are misread.
         */
        @Override
        public void serialize(FriendlyByteBuf buf, SkillBonus<?> bonus) {
            // пусто
        }

        @Override
        public SkillBonus<?> deserialize(FriendlyByteBuf buf) {
            return new MechanicalMessengerCooldownBonus(this);
        }
    }
}
