/*
 * Builds and opens the 27-slot Time Manager, with six presets in slots 10 to 12 and 14 to 16
 * around an empty slot 13, and Back at 22.
 */
package com.albedex.admin;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class TimeMenu {

    public static void open(Player player) {

        Inventory gui = AdminMenu.createMenu(27, "§6§lTime Manager");

        // TimeMenuListener sets each time by the item's material.
        gui.setItem(10, AdminMenu.createItem(Material.SUNFLOWER, "§e§lDay", "§7Set every world to day."));
        gui.setItem(11, AdminMenu.createItem(Material.CLOCK, "§e§lNoon", "§7Set every world to noon."));
        gui.setItem(12, AdminMenu.createItem(Material.ORANGE_TULIP, "§6§lSunset", "§7Set every world to sunset."));
        // Clicking this Night item sets every world's time to 13000 ticks, as the admin panel test
        // checks.
        gui.setItem(14, AdminMenu.createItem(Material.RED_BED, "§9§lNight", "§7Set every world to night."));
        gui.setItem(15, AdminMenu.createItem(Material.ENDER_EYE, "§5§lMidnight", "§7Set every world to midnight."));
        gui.setItem(16, AdminMenu.createItem(Material.TORCH, "§e§lSunrise", "§7Set every world to sunrise."));

        gui.setItem(22, AdminMenu.createItem(Material.ARROW, "§7Back"));

        player.openInventory(gui);
    }
}
