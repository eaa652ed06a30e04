// Stand-in for the Paper server API (org.bukkit): only what AlbeDex Core and the stand-in host call.
package org.bukkit.entity;

public enum EntityType {
    PLAYER(false),
    ZOMBIE(true), SKELETON(true), CREEPER(true), SPIDER(true), ENDERMAN(true),
    COW(false), PIG(false), SHEEP(false), CHICKEN(false);

    private final boolean hostile;

    EntityType(boolean hostile) {
        this.hostile = hostile;
    }

    /**
     * A hostile type spawns as a Monster.
     */
    public boolean isHostile() {
        return hostile;
    }
}
