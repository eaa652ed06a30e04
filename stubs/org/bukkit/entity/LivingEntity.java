// Stand-in for the Paper server API (org.bukkit): only what AlbeDex Core and the stand-in host call.
package org.bukkit.entity;

public class LivingEntity extends Entity {

    private Player killer;

    public LivingEntity(EntityType type) {
        super(type);
    }

    /**
     * The player who dealt the killing blow, or null.
     */
    public Player getKiller() {
        return killer;
    }

    public void setKiller(Player killer) {
        this.killer = killer;
    }
}
