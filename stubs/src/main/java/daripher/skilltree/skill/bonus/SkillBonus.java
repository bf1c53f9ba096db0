// Stand-in for Passive Skill Tree's SkillBonus: one bonus of a skill, with its serializer.
package daripher.skilltree.skill.bonus;

import com.google.gson.JsonObject;
import daripher.skilltree.client.widget.editor.SkillTreeEditor;
import java.util.function.Consumer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.MutableComponent;

public interface SkillBonus<T extends SkillBonus<T>> {
    boolean canMerge(SkillBonus<?> other);

    T merge(SkillBonus<?> other);

    T copy();

    T multiply(double multiplier);

    Serializer getSerializer();

    boolean isPositive();

    void addEditorWidgets(SkillTreeEditor editor, int y, Consumer<T> onChange);

    MutableComponent getTooltip();

    interface Serializer {
        SkillBonus<?> createDefaultInstance();

        void serialize(JsonObject json, SkillBonus<?> bonus);

        SkillBonus<?> deserialize(JsonObject json);

        CompoundTag serialize(SkillBonus<?> bonus);

        SkillBonus<?> deserialize(CompoundTag tag);

        void serialize(FriendlyByteBuf buf, SkillBonus<?> bonus);

        SkillBonus<?> deserialize(FriendlyByteBuf buf);
    }
}
