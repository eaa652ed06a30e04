/*
 * Blocks portal travel into the Nether or the End whenever WorldManager reports that dimension as
 * disabled, and tells the player why. The check uses the environment of the destination world, not
 * the world's name.
 */
package com.albedex.listeners;

import com.albedex.managers.WorldManager;

import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPortalEvent;

public class PortalListener implements Listener {

    @EventHandler
    public void onPortal(PlayerPortalEvent e) {

        // The destination comes from the event's target location, so travel back to the overworld
        // is never blocked.
        World.Environment destination = e.getTo().getWorld().getEnvironment();

        // If going to Nether
        if (destination == World.Environment.NETHER ) {

            if (!WorldManager.isNetherEnabled()) {
                // Cancelling the event keeps the player where they are.
                e.setCancelled(true);
                e.getPlayer().sendMessage("§cThe Nether is currently disabled.");
            }

        }

        // If going to The End
        if (destination == World.Environment.THE_END) {

            if (!WorldManager.isEndEnabled()) {
                e.setCancelled(true);
                e.getPlayer().sendMessage("§cThe End is currently disabled.");
            }

        }
    }
}
