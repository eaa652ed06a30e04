// Stand-in for the Paper server API (org.bukkit): only what AlbeDex Core and the stand-in host call.
package org.bukkit.potion;

public enum PotionEffectType {
    SPEED, SLOWNESS, HASTE, STRENGTH, JUMP_BOOST, REGENERATION, RESISTANCE,
    FIRE_RESISTANCE, WATER_BREATHING, INVISIBILITY, NIGHT_VISION, POISON;

    public String getName() {
        return name();
    }
}
