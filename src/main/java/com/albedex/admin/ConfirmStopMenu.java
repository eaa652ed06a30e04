/*
 * Builds and opens the 27-slot stop confirmation, with Confirm Stop at slot 11 and Cancel at slot
 * 15.
 */
package com.albedex.admin;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class ConfirmStopMenu {

    public static void open(Player player) {

        // Cancel sits at slot 15, where the Server Manager has Stop, so clicking that spot twice
        // opens this menu and then backs out of it rather than stopping the server.
        Inventory gui = AdminMenu.createMenu(27, "§4§lConfirm Stop");

        gui.setItem(11, AdminMenu.createItem(
                Material.REDSTONE_BLOCK,
                "§4§lConfirm Stop",
                "§7Saves the worlds and stops the server."
        ));

        // Lime is the safe choice here, as red is the one that stops.
        gui.setItem(15, AdminMenu.createItem(
                Material.LIME_CONCRETE,
                "§a§lCancel",
                "§7Back to the Server Manager."
        ));

        player.openInventory(gui);
    }
}
