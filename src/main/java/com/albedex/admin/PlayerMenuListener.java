/*
 * Handles clicks in any view titled "Player Manager" with its formatting codes. It cancels the
 * click and then acts on the clicked item's material. A diamond sword or a shield turns PvP on or
 * off in every loaded world and announces the change to everyone. An ender pearl pulls every other
 * online player to the clicker, and an arrow reopens the admin panel.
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

public class PlayerMenuListener
        implements Listener {

    @EventHandler
    public void onClick(
            InventoryClickEvent event
    ) {

        // The pattern binds the clicker as a Player for the calls below. Any other clicker leaves
        // without effect.
        if (!(
                event.getWhoClicked()
                        instanceof Player player)) return;

        if (!event.getView()
                .getTitle()
                .equals(
                        "§d§lPlayer Manager"
                )) return;

        // The click is cancelled before the empty-slot checks, so every click in this view is
        // cancelled, including clicks on empty slots and in the player's own lower inventory.
        event.setCancelled(true);

        if (event.getCurrentItem() == null)
            return;
        if (event.getCurrentItem().getType()
                == Material.AIR) return;

        // Materials with no case, such as the filler panes, fall through and do nothing.
        switch (event.getCurrentItem().getType()) {

            case DIAMOND_SWORD -> {

                for (World world : Bukkit.getWorlds()) {

                    world.setPVP(true);
                }

                Bukkit.broadcastMessage(
                        "§aPvP has been enabled by §e"
                                + player.getName()
                );

                player.playSound(
                        player.getLocation(),
                        Sound.UI_BUTTON_CLICK,
                        1,
                        1
                );
            }

            case SHIELD -> {

                for (World world : Bukkit.getWorlds()) {

                    world.setPVP(false);
                }

                Bukkit.broadcastMessage(
                        "§cPvP has been disabled by §e"
                                + player.getName()
                );

                player.playSound(
                        player.getLocation(),
                        Sound.UI_BUTTON_CLICK,
                        1,
                        1
                );
            }

            case ENDER_PEARL -> {

                for (Player online :
                        Bukkit.getOnlinePlayers()) {

                    // The identity comparison skips the clicker, who would otherwise be teleported
                    // onto their own location.
                    if (online == player) continue;

                    // Each target goes to the clicker's full location, with world, facing and
                    // pitch, read again on each pass of the loop.
                    online.teleport(
                            player.getLocation()
                    );
                }

                Bukkit.broadcastMessage(
                        "§6Everyone has been teleported to §e"
                                + player.getName()
                );

                player.playSound(
                        player.getLocation(),
                        Sound.ENTITY_ENDERMAN_TELEPORT,
                        1,
                        1
                );
            }

            case ARROW -> {

                AdminMenu.open(player);
            }
        }
    }
}
