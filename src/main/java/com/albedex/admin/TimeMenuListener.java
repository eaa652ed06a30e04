/*
 * Sets the time of every loaded world from the item clicked in the view titled "Time Manager",
 * tells the clicker the new time and plays a click sound. Times are ticks within the 24000-tick
 * day, so each item maps to one fixed point in that cycle.
 */
package com.albedex.admin;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class TimeMenuListener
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
                        "§6§lTime Manager"
                )) return;

        // The click is cancelled before the empty-slot checks, so no click in this view moves an
        // item, even on an empty slot.
        event.setCancelled(true);

        if (event.getCurrentItem() == null)
            return;
        if (event.getCurrentItem().getType()
                == Material.AIR) return;

        switch (event.getCurrentItem().getType()) {

            case SUNFLOWER -> {

                for (World world : Bukkit.getWorlds()) {

                    // Day time runs from 0 to 23999 and then wraps. In this scale 6000 is the sun
                    // at its highest and 18000 is the middle of the night.
                    world.setTime(1000L);
                }

                player.sendMessage(
                        "§aTime set to Day."
                );
            }

            case CLOCK -> {

                for (World world : Bukkit.getWorlds()) {

                    world.setTime(6000L);
                }

                player.sendMessage(
                        "§eTime set to Noon."
                );
            }

            case ORANGE_TULIP -> {

                for (World world : Bukkit.getWorlds()) {

                    world.setTime(12000L);
                }

                player.sendMessage(
                        "§6Time set to Sunset."
                );
            }

            case RED_BED -> {

                for (World world : Bukkit.getWorlds()) {

                    world.setTime(13000L);
                }

                player.sendMessage(
                        "§9Time set to Night."
                );
            }

            case ENDER_EYE -> {

                for (World world : Bukkit.getWorlds()) {

                    world.setTime(18000L);
                }

                player.sendMessage(
                        "§5Time set to Midnight."
                );
            }

            case TORCH -> {

                for (World world : Bukkit.getWorlds()) {

                    world.setTime(23000L);
                }

                player.sendMessage(
                        "§eTime set to Sunrise."
                );
            }

            case ARROW -> {

                // The arrow reopens the admin panel and, unlike unmatched items, still reaches the
                // click sound below.
                AdminMenu.open(player);
            }

            // Returning here skips the sound, so clicks on filler panes stay silent.
            default -> {
                return;
            }
        }

        // A volume and pitch of 1 play the sound at its normal level and speed, at the clicker's
        // location.
        player.playSound(
                player.getLocation(),
                Sound.UI_BUTTON_CLICK,
                1,
                1
        );
    }
}
