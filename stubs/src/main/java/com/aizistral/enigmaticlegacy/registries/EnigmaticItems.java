// Stand-in for Enigmatic Legacy's EnigmaticItems: the mod's items that the addon names.
package com.aizistral.enigmaticlegacy.registries;

import com.aizistral.enigmaticlegacy.items.CursedRing;
import com.aizistral.enigmaticlegacy.items.EnigmaticItem;
import com.aizistral.enigmaticlegacy.items.SoulCrystal;
import com.aizistral.enigmaticlegacy.items.VoidPearl;

public class EnigmaticItems {
    public static final CursedRing CURSED_RING = new CursedRing();
    /**
     * In this stub, these three are plain EnigmaticItem objects, without the mod's own item
     * classes or their effects.
     */
    public static final EnigmaticItem THE_TWIST = new EnigmaticItem();
    public static final EnigmaticItem THE_INFINITUM = new EnigmaticItem();
    public static final EnigmaticItem ELDRITCH_PAN = new EnigmaticItem();
    public static final SoulCrystal SOUL_CRYSTAL = new SoulCrystal();
    public static final VoidPearl VOID_PEARL = new VoidPearl();
}
