/*
 * Builds a three-row chest menu holding four labelled staff tool icons and opens it for the given
 * player. open creates a fresh inventory on each call. It fills the slots through createItem,
 * which makes each icon from a material, a display name and lore lines.
 */
package com.albedex.gui;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class StaffGUI {

    public static void open(Player player) {

        // 27 slots make three rows of nine. Slots 10, 12, 14 and 16 fall in the middle row, with
        // one empty slot between each icon.
        Inventory gui = Bukkit.createInventory(null, 27, "§c§lAlbeDex Core");

        gui.setItem(10, createItem(Material.ENDER_EYE,
                "§b§lVanish",
                "§7Become invisible",
                "§8Click to toggle"));

        gui.setItem(12, createItem(Material.PACKED_ICE,
                "§b§lFreeze",
                "§7Freeze players",
                "§8Click to use"));

        gui.setItem(14, createItem(Material.CHEST,
                "§b§lInspect",
                "§7Inspect inventories",
                "§8Click to open"));

        gui.setItem(16, createItem(Material.BOOK,
                "§b§lReports",
                "§7Open reports",
                "§8Click to view"));

        player.openInventory(gui);
    }

    /**
     * The lore varargs become the item's lore lines in order. The edited meta must be written back
     * with setItemMeta, or the name and lore never reach the item.
     */
    private static ItemStack createItem(Material material, String name, String... lore) {

        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();

        meta.setDisplayName(name);
        meta.setLore(Arrays.asList(lore));

        item.setItemMeta(meta);

        return item;
    }
}
