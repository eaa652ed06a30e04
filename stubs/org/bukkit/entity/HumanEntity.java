// Stand-in for the Paper server API (org.bukkit): only what AlbeDex Core and the stand-in host call.
package org.bukkit.entity;

/**
 * Whoever clicks in an inventory; on this server always a Player.
 */
public abstract class HumanEntity extends LivingEntity {

    protected HumanEntity(EntityType type) {
        super(type);
    }
}
