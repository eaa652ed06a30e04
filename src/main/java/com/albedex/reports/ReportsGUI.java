/*
 * Shows a staff member a 54-slot inventory with one paper item per open report, in the order the
 * reports were added. Each item's display name is the reported player's name behind "§c".
 * ReportsListener strips that prefix to find the player when the item is clicked, so the two
 * formats must stay in step.
 */
package com.albedex.reports;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ReportsGUI {

    public static void open(
            Player player
    ) {

        List<Report> reports =
                ReportManager.getOpenReports();

        Inventory gui =
                Bukkit.createInventory(
                        null,
                        54,
                        "§c§lReports"
                );

        int slot = 0;

        for (Report report : reports) {

            // Only the first 54 open reports fit; any beyond that are not shown.
            if (slot >= 54) {
                break;
            }

            // Looked up as offline players so that reports about players who have left still
            // render; if getName gives null, concatenation writes the text null.
            OfflinePlayer reported =
                    Bukkit.getOfflinePlayer(
                            report.getReported()
                    );

            OfflinePlayer reporter =
                    Bukkit.getOfflinePlayer(
                            report.getReporter()
                    );

            ItemStack item =
                    new ItemStack(
                            Material.PAPER
                    );

            ItemMeta meta =
                    item.getItemMeta();

            meta.setDisplayName(
                    "§c" + reported.getName()
            );

            List<String> lore =
                    new ArrayList<>();

            lore.add(
                    "§7Reporter: §f"
                            + reporter.getName()
            );

            lore.add(
                    "§7Reason: §f"
                            + report.getReason()
            );

            // The empty entry leaves a blank lore row between the details and the prompt.
            lore.add("");

            lore.add(
                    "§eClick to manage report"
            );

            meta.setLore(lore);

            item.setItemMeta(meta);

            gui.setItem(slot, item);

            slot++;
        }

        player.openInventory(gui);
    }
}
