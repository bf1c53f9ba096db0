// Stand-in for the Immortal mod's Config: the Dark Orden Inquisitor set's cooldown in ticks.
package ru.xewe.immortal;

public class Config {
    public static int DarkInquisitorArmorCoolDown = 400;
}
