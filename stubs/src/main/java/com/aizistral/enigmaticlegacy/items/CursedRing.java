// Stand-in for Enigmatic Legacy's Ring of the Seven Curses, with its monster damage debuff setting.
package com.aizistral.enigmaticlegacy.items;

public class CursedRing extends EnigmaticItem {
    public static final PerhapsParameter monsterDamageDebuff = new PerhapsParameter(50);

    // A percentage setting.
    public static class PerhapsParameter {
        private Perhaps value;

        PerhapsParameter(int percent) {
            setValue(percent);
        }

        public Perhaps getValue() {
            return value;
        }

        public void setValue(int percent) {
            value = new Perhaps(percent);
        }
    }

    public record Perhaps(int percent) {
        public float asModifierInverted() {
            return 1 - percent / 100F;
        }
    }
}
