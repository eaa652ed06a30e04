/*
 * Builds and opens the 27-slot Weather Manager: Clear at 11, Rain at 13, Thunderstorm at 15 and
 * Back at 22.
 */
package com.albedex.admin;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class WeatherMenu {

    public static void open(Player player) {

        Inventory gui = AdminMenu.createMenu(27, "§b§lWeather Manager");

        gui.setItem(11, AdminMenu.createItem(Material.YELLOW_STAINED_GLASS, "§e§lClear", "§7Clear skies in every world."));
        gui.setItem(13, AdminMenu.createItem(Material.WATER_BUCKET, "§b§lRain", "§7Rain in every world."));
        // In the tests this turns on both storm and thunder in every world, and Clear at slot 11
        // turns both off again.
        gui.setItem(15, AdminMenu.createItem(Material.TRIDENT, "§c§lThunderstorm", "§7A storm in every world."));

        gui.setItem(22, AdminMenu.createItem(Material.ARROW, "§7Back"));

        player.openInventory(gui);
    }
}
