// Stand-in for Minecraft's NeutralMob: a mob that turns on whoever hurts it.
package net.minecraft.world.entity;

public interface NeutralMob {
    /** getLastHurtByMob */
    LivingEntity m_21188_();
}
