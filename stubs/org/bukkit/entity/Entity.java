// Stand-in for the Paper server API (org.bukkit): only what AlbeDex Core and the stand-in host call.
package org.bukkit.entity;

import java.util.UUID;

public class Entity {

    private final UUID uniqueId = UUID.randomUUID();
    private final EntityType type;

    public Entity(EntityType type) {
        this.type = type;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public EntityType getType() {
        return type;
    }
}
