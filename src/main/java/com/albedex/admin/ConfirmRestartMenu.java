/*
 * Builds the 27-slot restart confirmation and opens it for the player. Slot 11 restarts the server
 * once clicked, and slot 15 returns to the Server Manager without stopping.
 */
package com.albedex.admin;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class ConfirmRestartMenu {

    public static void open(Player player) {

        Inventory gui = AdminMenu.createMenu(27, "§c§lConfirm Restart");

        gui.setItem(11, AdminMenu.createItem(
                Material.LIME_CONCRETE,
                "§a§lConfirm Restart",
                "§7Restarts the server now."
        ));

        gui.setItem(15, AdminMenu.createItem(
                Material.RED_CONCRETE,
                "§c§lCancel",
                "§7Back to the Server Manager."
        ));

        player.openInventory(gui);
    }
}
