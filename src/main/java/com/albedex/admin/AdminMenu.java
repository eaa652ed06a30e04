/*
 * Builds the top-level admin panel and provides two package-private helpers that other menus in
 * this package can use to build theirs. open takes a 45-slot inventory filled with panes from
 * createMenu, overwrites eight slots with labelled items made by createItem, and shows it to the
 * player. The listeners in this package tell menus apart only by the exact title of the open view,
 * formatting codes included.
 */
package com.albedex.admin;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class AdminMenu {

    public static void open(Player player) {

        // 45 slots is five rows of nine, and Bukkit chest inventories take sizes in multiples of
        // nine.
        Inventory gui = createMenu(45, "§c§lAlbeDex Admin Panel");

        // A slot index is row * 9 + column, so slot 10 is row 1, column 1. The four items in this
        // row sit at columns 1, 3, 5 and 7.
        gui.setItem(10, createItem(
                Material.CLOCK,
                "§6§lTime Manager",
                "§7Manage the server time.",
                "",
                "§e► Click to open"
        ));

        gui.setItem(12, createItem(
                Material.WATER_BUCKET,
                "§b§lWeather Manager",
                "§7Manage weather settings.",
                "",
                "§e► Click to open"
        ));

        gui.setItem(14, createItem(
                Material.GRASS_BLOCK,
                "§a§lWorld Manager",
                "§7Manage Nether & End.",
                "",
                "§e► Click to open"
        ));

        gui.setItem(16, createItem(
                Material.REDSTONE_BLOCK,
                "§c§lServer Manager",
                "§7Restart, stop and",
                "§7save the server.",
                "",
                "§e► Click to open"
        ));

        // Slot 28 is row 3, column 1, so slots 28, 30 and 32 repeat the same spacing one row
        // lower.
        gui.setItem(28, createItem(
                Material.PLAYER_HEAD,
                "§d§lPlayer Manager",
                "§7PVP, TPAll and more.",
                "",
                "§e► Click to open"
        ));

        gui.setItem(30, createItem(
                Material.BELL,
                "§e§lBroadcast",
                "§7Broadcast announcements.",
                "",
                "§e► Click to open"
        ));

        gui.setItem(32, createItem(
                Material.COMPARATOR,
                "§9§lSettings",
                "§7Plugin settings.",
                "",
                "§8Coming Soon..."
        ));

        // Slot 40 is row 4, column 4, the middle of the bottom row.
        gui.setItem(40, createItem(
                Material.BARRIER,
                "§4§lClose Menu",
                "§cClose this menu."
        ));

        player.openInventory(gui);
    }

    /**
     * An inventory with every slot a filler pane, for a manager menu to place its items on.
     */
    static Inventory createMenu(int size, String title) {

        Inventory gui = Bukkit.createInventory(null, size, title);

        // One filler stack is built and placed in every slot. Its name is a single space, so the
        // item's default name is not used.
        ItemStack filler = createItem(Material.GRAY_STAINED_GLASS_PANE, " ");

        for (int i = 0; i < gui.getSize(); i++) {
            // Later setItem calls in a menu overwrite these panes, so only the slots a menu leaves
            // unset keep the filler.
            gui.setItem(i, filler);
        }

        return gui;
    }

    static ItemStack createItem(
            Material material,
            String name,
            String... lore
    ) {

        ItemStack item = new ItemStack(material);

        ItemMeta meta = item.getItemMeta();

        meta.setDisplayName(name);

        // With no lore arguments the varargs array is empty, which gives an empty lore list. An
        // empty string argument gives a blank lore line that acts as a spacer.
        meta.setLore(Arrays.asList(lore));

        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);

        // getItemMeta returns a copy, so the name, lore and flags take effect only once the meta
        // is set back on the stack.
        item.setItemMeta(meta);

        return item;
    }
}
