// Stand-in for Minecraft's LivingEntity: health, hands, armour, effects and the Forge hurt/death events.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};
    private float health = 20.0F;
    private LivingEntity lastHurtByMob;
    private boolean fallFlying;

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        // Stores any value as given, while Minecraft clamps health between 0 and the maximum
        // health.
        this.health = health;
    }

    /** hurt: posts LivingHurtEvent, takes the health, posts LivingDeathEvent at 0. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (health <= 0) return false;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        // Takes the event's amount straight off health, with no armour, absorption or
        // invulnerability time as in Minecraft.
        health = Math.max(0, health - event.getAmount());
        if (source.m_7639_() instanceof LivingEntity attacker) lastHurtByMob = attacker;
        if (health <= 0) MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        return true;
    }

    /** getMainHandItem */
    public ItemStack m_21205_() {
        return hands[0];
    }

    /** setItemInHand */
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        hands[hand.ordinal()] = stack;
    }

    /** getArmorSlots */
    public Iterable<ItemStack> m_6168_() {
        return List.of();
    }

    /** addEffect */
    public boolean m_7292_(MobEffectInstance instance) {
        // Replaces any active instance of the effect outright; Minecraft merges with it, keeping
        // the stronger or longer one.
        effects.put(instance.m_19544_(), instance);
        return true;
    }

    /** removeEffect */
    public boolean m_21195_(MobEffect effect) {
        return effects.remove(effect) != null;
    }

    public boolean hasEffect(MobEffect effect) {
        return effects.containsKey(effect);
    }

    public Map<MobEffect, MobEffectInstance> getActiveEffects() {
        return effects;
    }

    /** getLastHurtByMob */
    public LivingEntity m_21188_() {
        return lastHurtByMob;
    }

    public void setLastHurtByMob(LivingEntity mob) {
        lastHurtByMob = mob;
    }

    /** isFallFlying */
    public boolean m_21255_() {
        return fallFlying;
    }

    public void setFallFlying(boolean fallFlying) {
        this.fallFlying = fallFlying;
    }

    /** getRandom */
    public RandomSource m_217043_() {
        return f_19796_;
    }
}
