/*
 * Builds and opens the 27-slot World Manager: Nether switches at 10 and 11, End switches at 15 and
 * 16, each pair with enable on the left. The choices set WorldManager's static flags, which start
 * as open and are kept only in memory.
 */
package com.albedex.admin;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class WorldMenu {

    public static void open(Player player) {

        Inventory gui = AdminMenu.createMenu(27, "§a§lWorld Manager");

        gui.setItem(10, AdminMenu.createItem(Material.OBSIDIAN, "§a§lEnable Nether", "§7Let portals lead to the Nether."));
        gui.setItem(11, AdminMenu.createItem(Material.CRYING_OBSIDIAN, "§c§lDisable Nether", "§7Block Nether portals."));
        gui.setItem(15, AdminMenu.createItem(Material.END_PORTAL_FRAME, "§a§lEnable End", "§7Let portals lead to the End."));
        gui.setItem(16, AdminMenu.createItem(Material.END_STONE, "§c§lDisable End", "§7Block End portals."));

        gui.setItem(22, AdminMenu.createItem(Material.ARROW, "§7Back"));

        player.openInventory(gui);
    }
}
