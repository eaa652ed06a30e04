// Stand-in for the Paper server API (org.bukkit): only what AlbeDex Core and the stand-in host call.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.event.entity.EntityDamageEvent;

public class Entity {

    private final UUID uniqueId = UUID.randomUUID();
    private final EntityType type;
    private EntityDamageEvent lastDamageCause;

    public Entity(EntityType type) {
        this.type = type;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public EntityType getType() {
        return type;
    }

    /**
     * The last damage taken, or null when none was.
     */
    public EntityDamageEvent getLastDamageCause() {
        return lastDamageCause;
    }

    public void setLastDamageCause(EntityDamageEvent event) {
        lastDamageCause = event;
    }
}
