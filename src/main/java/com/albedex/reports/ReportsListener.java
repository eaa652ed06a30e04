/*
 * Routes clicks in the two report menus, telling them apart by the view title. A click in the
 * Reports list reads the reported name off the paper item and, if that player is online, opens
 * ReportActionsGUI for them. A click in a Manage menu looks up the staff member's stored target
 * and runs the action chosen by the item's material. Both menus cancel every click in the view, so
 * items can't be taken out.
 */
package com.albedex.reports;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class ReportsListener implements Listener {

    @EventHandler
    public void onClick(
            InventoryClickEvent event
    ) {

        if (
                !(event.getWhoClicked()
                        instanceof Player player)
        ) {
            return;
        }

        // Exact match against the title that ReportsGUI.open sets.
        if (

                event.getView()
                        .getTitle()

                        .equals("§c§lReports")

        ) {

            // Cancelled before the item checks, so clicks on empty slots or in the player's own
            // inventory below are blocked too.
            event.setCancelled(true);

            if (
                    event.getCurrentItem()
                            == null
            ) {
                return;
            }

            if (
                    event.getCurrentItem()
                            .getType()
                            != Material.PAPER
            ) {
                return;
            }

            // Undoes ReportsGUI's "§c" prefix, e.g. "§cSteve" gives "Steve".
            String targetName =

                    event.getCurrentItem()

                            .getItemMeta()

                            .getDisplayName()

                            .replace(
                                    "§c",
                                    ""
                            );

            // getPlayerExact needs the whole name and an online player, so a report on someone who
            // has logged off ends at the offline message.
            Player target =

                    Bukkit.getPlayerExact(
                            targetName
                    );

            if (target == null) {

                player.sendMessage(
                        "§cThat player is offline."
                );

                return;
            }

            ReportActionsGUI.open(
                    player,
                    target
            );

            return;
        }

        // Prefix match, since the rest of the title is the target's name.
        if (

                event.getView()
                        .getTitle()

                        .startsWith(
                                "§cManage: "
                        )

        ) {

            event.setCancelled(true);

            if (
                    event.getCurrentItem()
                            == null
            ) {
                return;
            }

            // The target comes from the stored selection, not the title, so it is the player this
            // staff member last passed to ReportActionsGUI.open.
            Player target =

                    ReportActionsGUI
                            .getSelectedTarget(
                                    player
                            );

            if (target == null) {

                player.sendMessage(
                        "§cPlayer went offline."
                );

                player.closeInventory();

                return;
            }

            // PLAYER_HEAD, PACKED_ICE and CHEST run a command as the staff member, as if typed, so
            // the staff member's own access to those commands applies.
            switch (

                    event.getCurrentItem()
                            .getType()

                    ) {

                case PLAYER_HEAD -> {

                    player.closeInventory();

                    player.performCommand(
                            "playerinfo "
                                    + target.getName()
                    );
                }

                case PACKED_ICE -> {

                    player.closeInventory();

                    player.performCommand(
                            "freeze "
                                    + target.getName()
                    );
                }

                case CHEST -> {

                    player.closeInventory();

                    player.performCommand(
                            "invsee "
                                    + target.getName()
                    );
                }

                case ENDER_PEARL -> {

                    player.closeInventory();

                    // Teleports directly rather than through a command, to where the target stands
                    // at click time.
                    player.teleport(
                            target.getLocation()
                    );

                    player.sendMessage(
                            "§aTeleported to "
                                    + target.getName()
                    );
                }

                case BOOK -> {

                    player.sendMessage(
                            "§eWarn system coming next."
                    );
                }

                case IRON_AXE -> {

                    player.sendMessage(
                            "§cBan system coming next."
                    );
                }

                case BARRIER -> {

                    // Closing leaves the report stored but out of the Reports menu.
                    for (Report report : ReportManager.getOpenReports()) {
                        // Every open report naming the target closes, e.g. three reports filed by
                        // different players against one player all leave the menu on one click.
                        if (report.getReported().equals(target.getUniqueId())) report.close();
                    }

                    // Drops the stored selection, so a later Manage click with no new open finds
                    // no target and ends with the offline message.
                    ReportActionsGUI.clear(player);

                    player.closeInventory();

                    player.sendMessage(
                            "§aReport closed."
                    );
                }

                // Other materials, including items clicked in the player's own inventory, do
                // nothing beyond the cancel.
                default -> {
                }
            }

        }
    }
}
