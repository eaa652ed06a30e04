// Stand-in for the Paper server API (org.bukkit): only what AlbeDex Core and the stand-in host call.
package org.bukkit.entity;

public class Monster extends LivingEntity {

    public Monster(EntityType type) {
        super(type);
    }
}
