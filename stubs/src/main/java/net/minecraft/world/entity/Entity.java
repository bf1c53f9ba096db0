// Stand-in for Minecraft's Entity: identity, level, fire, fall state and Forge's persistent data.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    /**
     * Starts true here, while a new entity in Minecraft starts not on the ground.
     */
    private boolean onGround = true;
    private int remainingFireTicks;
    /** fallDistance */
    public float f_19789_;
    /** tickCount */
    public int f_19797_;
    /** random */
    public RandomSource f_19796_ = RandomSource.create(0L);

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    /** getUUID */
    public UUID m_20148_() {
        return uuid;
    }

    /** level */
    public Level m_9236_() {
        return level;
    }

    /** getName */
    public Component m_7755_() {
        // Gives the registry id as literal text, such as minecraft:zombie, not the translated type
        // name Minecraft shows.
        return Component.m_237113_(String.valueOf(BuiltInRegistries.ENTITY_TYPE.m_7981_(type)));
    }

    /** getType */
    public EntityType<?> m_6095_() {
        return type;
    }

    /** onGround */
    public boolean m_20096_() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    /** getRemainingFireTicks */
    public int m_20094_() {
        return remainingFireTicks;
    }

    /** setRemainingFireTicks */
    public void m_7311_(int ticks) {
        remainingFireTicks = ticks;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    /** damageSources */
    public DamageSources m_269291_() {
        return new DamageSources();
    }

    /** hurt */
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public void tick() {
        f_19797_++;
        if (remainingFireTicks > 0) remainingFireTicks--;
    }
}
