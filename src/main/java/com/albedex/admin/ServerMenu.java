/*
 * Builds and opens the 27-slot Server Manager. Save Worlds at 11 acts at once, while Restart at 13
 * and Stop at 15 only lead on to ConfirmRestartMenu and ConfirmStopMenu. Back at 22 returns to the
 * admin panel.
 */
package com.albedex.admin;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class ServerMenu {

    public static void open(Player player) {

        Inventory gui = AdminMenu.createMenu(27, "§c§lServer Manager");

        gui.setItem(11, AdminMenu.createItem(
                Material.EMERALD_BLOCK,
                "§a§lSave Worlds",
                "§7Save every world now."
        ));

        gui.setItem(13, AdminMenu.createItem(
                Material.REDSTONE_BLOCK,
                "§c§lRestart Server",
                "§7Asks to confirm first."
        ));

        gui.setItem(15, AdminMenu.createItem(
                Material.BARRIER,
                "§4§lStop Server",
                "§7Asks to confirm first."
        ));

        gui.setItem(22, AdminMenu.createItem(
                Material.ARROW,
                "§7Back"
        ));

        player.openInventory(gui);
    }
}
