/*
 * Handles clicks in three related views, told apart by exact title: the server manager, a restart
 * confirmation and a stop confirmation. The server manager either saves all worlds or opens one of
 * the two confirm menus. Each confirm menu either broadcasts a notice and shuts the server down,
 * or returns to the server manager. Because the menus are routed by title, the same material can
 * mean opposite things: lime concrete confirms a restart but cancels a stop.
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

public class ServerMenuListener
        implements Listener {

    @EventHandler
    public void onClick(
            InventoryClickEvent event
    ) {

        if (!(
                event.getWhoClicked()
                        instanceof Player player)) return;

        // These checks come before any title match, so clicks on empty or air slots return without
        // being cancelled in all three views.
        if (event.getCurrentItem() == null)
            return;
        if (event.getCurrentItem().getType()
                == Material.AIR) return;

        // The material is read once and shared by the three title branches below.
        Material material =
                event.getCurrentItem().getType();

        /* ================= */
        /* SERVER MANAGER */
        /* ================= */

        if (event.getView()
                .getTitle()
                .equals(
                        "§c§lServer Manager"
                )) {

            // Cancelling keeps the menu item in place. Materials with no case, such as the filler
            // panes, then do nothing.
            event.setCancelled(true);

            switch (material) {

                case EMERALD_BLOCK -> {

                    // save writes each loaded world to disk and leaves the server running.
                    for (World world : Bukkit.getWorlds()) {

                        world.save();
                    }

                    player.sendMessage(
                            "§a✔ All worlds have been saved."
                    );

                    player.playSound(
                            player.getLocation(),
                            Sound.ENTITY_PLAYER_LEVELUP,
                            1,
                            1
                    );
                }

                case REDSTONE_BLOCK -> {

                    // The sound plays before the confirmation menu opens. Nothing shuts down until
                    // a second click in that menu.
                    player.playSound(
                            player.getLocation(),
                            Sound.UI_BUTTON_CLICK,
                            1,
                            1
                    );

                    ConfirmRestartMenu.open(player);
                }

                case BARRIER -> {

                    player.playSound(
                            player.getLocation(),
                            Sound.UI_BUTTON_CLICK,
                            1,
                            1
                    );

                    ConfirmStopMenu.open(player);
                }

                case ARROW -> {

                    AdminMenu.open(player);
                }
            }

            // Returning skips the remaining title comparisons, which cannot also match.
            return;
        }

        /* ================= */
        /* CONFIRM RESTART */
        /* ================= */

        if (event.getView()
                .getTitle()
                .equals(
                        "§c§lConfirm Restart"
                )) {

            event.setCancelled(true);

            switch (material) {

                case LIME_CONCRETE -> {

                    // The empty broadcasts add blank chat lines around the notice. All four lines
                    // are sent before shutdown is called.
                    Bukkit.broadcastMessage("");
                    Bukkit.broadcastMessage("§c§l⚠ SERVER RESTART");
                    Bukkit.broadcastMessage("§7Server restarting...");
                    Bukkit.broadcastMessage("");

                    Bukkit.shutdown();
                }

                case RED_CONCRETE -> {

                    ServerMenu.open(player);
                }
            }

            return;
        }

        /* ================= */
        /* CONFIRM STOP */
        /* ================= */

        if (event.getView()
                .getTitle()
                .equals(
                        "§4§lConfirm Stop"
                )) {

            event.setCancelled(true);

            switch (material) {

                case REDSTONE_BLOCK -> {

                    Bukkit.broadcastMessage("");
                    Bukkit.broadcastMessage("§4§lSERVER STOPPING");
                    Bukkit.broadcastMessage("§7Saving worlds...");
                    Bukkit.broadcastMessage("");

                    // Player data and every loaded world are saved before shutdown is called.
                    Bukkit.savePlayers();

                    for (World world : Bukkit.getWorlds()) {

                        world.save();
                    }

                    Bukkit.shutdown();
                }

                case LIME_CONCRETE -> {

                    ServerMenu.open(player);
                }
            }
        }
    }
}
