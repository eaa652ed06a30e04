/*
 * Builds and opens the 27-slot Player Manager: Enable PvP at 11, Disable PvP at 13, Teleport All
 * at 15 and Back at 22. The actions themselves happen when these items are clicked under this
 * title.
 */
package com.albedex.admin;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class PlayerMenu {

    public static void open(Player player) {

        Inventory gui = AdminMenu.createMenu(27, "§d§lPlayer Manager");

        gui.setItem(11, AdminMenu.createItem(Material.DIAMOND_SWORD, "§a§lEnable PvP", "§7PvP on in every world."));
        gui.setItem(13, AdminMenu.createItem(Material.SHIELD, "§c§lDisable PvP", "§7PvP off in every world."));
        gui.setItem(15, AdminMenu.createItem(Material.ENDER_PEARL, "§6§lTeleport All", "§7Bring every player to you."));

        gui.setItem(22, AdminMenu.createItem(Material.ARROW, "§7Back"));

        player.openInventory(gui);
    }
}
