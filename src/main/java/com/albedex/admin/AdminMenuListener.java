/*
 * Turns clicks in the admin panel into actions. It reacts only to the panel's exact title and
 * cancels the click so no item moves. It then picks the action by the clicked item's material
 * rather than by its slot.
 */
package com.albedex.admin;

import com.albedex.utils.MessageUtil;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class AdminMenuListener
        implements Listener {

    @EventHandler
    public void onClick(
            InventoryClickEvent event
    ) {

        if (!(
                event.getWhoClicked()
                        instanceof Player player)) return;

        // The title must match character for character, formatting codes included, so a change to
        // the panel's title has to be made here as well.
        if (!event.getView()
                .getTitle()
                .equals(
                        "§c§lAlbeDex Admin Panel"
                )) return;

        // Cancelled before the empty-slot checks, so clicks on empty slots, or in the player's own
        // inventory while this view is open, are stopped as well.
        event.setCancelled(true);

        if (event.getCurrentItem() == null)
            return;
        if (event.getCurrentItem().getType()
                == Material.AIR) return;

        switch (event.getCurrentItem().getType()) {

            case CLOCK -> TimeMenu.open(player);

            case WATER_BUCKET -> WeatherMenu.open(player);

            case GRASS_BLOCK -> WorldMenu.open(player);

            case REDSTONE_BLOCK -> ServerMenu.open(player);

            case PLAYER_HEAD -> PlayerMenu.open(player);

            // The panel is closed first, then the help message is sent; the tests find /broadcast
            // <message> in it.
            case BELL -> {

                player.closeInventory();

                MessageUtil.send(player, "broadcast-help");
            }

            case BARRIER -> player.closeInventory();

            // Settings (COMPARATOR) is still Coming Soon, so it does nothing, like the filler.
            default -> {
            }
        }
    }
}
