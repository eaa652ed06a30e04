// Stand-in for the Paper server API (org.bukkit): only what AlbeDex Core and the stand-in host call.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * A trip through a portal; not a move event, so move handlers do not see it.
 */
public class PlayerPortalEvent extends PlayerEvent {

    private final Location to;

    public PlayerPortalEvent(Player player, Location to) {
        super(player);
        this.to = to;
    }

    public Location getTo() {
        return to;
    }
}
