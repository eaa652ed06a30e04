/*
 * Turns the Nether and the End on or off through WorldManager's static setters, based on the item
 * clicked in the view titled "World Manager", then confirms to the clicker and plays a click
 * sound. Each dimension has one item to enable it and one to disable it, and the listener passes a
 * fixed true or false rather than reading the current state.
 */
package com.albedex.admin;

import com.albedex.managers.WorldManager;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class WorldMenuListener
        implements Listener {

    @EventHandler
    public void onClick(
            InventoryClickEvent event
    ) {

        if (!(
                event.getWhoClicked()
                        instanceof Player player)) return;

        if (!event.getView()
                .getTitle()
                .equals(
                        "§a§lWorld Manager"
                )) return;

        // The click is cancelled before any item check, so nothing in this view can be taken or
        // moved.
        event.setCancelled(true);

        if (event.getCurrentItem() == null)
            return;
        if (event.getCurrentItem().getType()
                == Material.AIR) return;

        switch (event.getCurrentItem().getType()) {

            case OBSIDIAN -> {

                WorldManager.setNetherEnabled(true);

                player.sendMessage(
                        "§aNether Enabled."
                );
            }

            case CRYING_OBSIDIAN -> {

                WorldManager.setNetherEnabled(false);

                player.sendMessage(
                        "§cNether Disabled."
                );
            }

            case END_PORTAL_FRAME -> {

                WorldManager.setEndEnabled(true);

                player.sendMessage(
                        "§aEnd Enabled."
                );
            }

            case END_STONE -> {

                WorldManager.setEndEnabled(false);

                player.sendMessage(
                        "§cEnd Disabled."
                );
            }

            case ARROW -> {

                AdminMenu.open(player);
            }

            // Unmatched materials return before the sound. The arrow goes back to the admin panel
            // and still plays it.
            default -> {
                return;
            }
        }

        player.playSound(
                player.getLocation(),
                Sound.UI_BUTTON_CLICK,
                1,
                1
        );
    }
}
