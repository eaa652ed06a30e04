/*
 * Builds the per-target staff menu and remembers, for each staff member, which player that menu
 * manages. open records the pair and shows a 27-slot inventory whose title starts with the prefix
 * ReportsListener matches. The listener later reads the target back with getSelectedTarget, and
 * clear drops it when the report is closed. Actions are told apart by item material, not slot, so
 * each button's material must stay unique and match the listener's switch.
 */
package com.albedex.reports;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ReportActionsGUI {

    /**
     * Keyed by staff UUID with the target UUID as value; a second open for the same staff
     * overwrites the first, and entries stay until clear runs.
     */
    private static final Map<UUID, UUID> selectedTargets =
            new HashMap<>();

    public static void open(
            Player staff,
            Player target
    ) {

        selectedTargets.put(
                staff.getUniqueId(),
                target.getUniqueId()
        );

        Inventory gui =
                Bukkit.createInventory(
                        null,
                        27,
                        "§cManage: " + target.getName()
                );

        // Slots 10 to 16 are the second to eighth cells of the middle row, since each row holds 9.
        gui.setItem(10,
                create(
                        Material.PLAYER_HEAD,
                        "§bPlayer Info"
                )
        );

        gui.setItem(11,
                create(
                        Material.PACKED_ICE,
                        "§cFreeze"
                )
        );

        gui.setItem(12,
                create(
                        Material.CHEST,
                        "§6InvSee"
                )
        );

        gui.setItem(13,
                create(
                        Material.ENDER_PEARL,
                        "§aTeleport"
                )
        );

        gui.setItem(14,
                create(
                        Material.BOOK,
                        "§eWarn"
                )
        );

        gui.setItem(15,
                create(
                        Material.IRON_AXE,
                        "§4Ban"
                )
        );

        gui.setItem(16,
                create(
                        Material.BARRIER,
                        "§cClose Report"
                )
        );

        staff.openInventory(gui);
    }

    /**
     * None of the materials passed here is AIR, so getItemMeta gives a meta that can be renamed.
     */
    private static ItemStack create(
            Material material,
            String name
    ) {

        ItemStack item =
                new ItemStack(material);

        ItemMeta meta =
                item.getItemMeta();

        meta.setDisplayName(name);

        item.setItemMeta(meta);

        return item;
    }

    /**
     * Returns null both when this staff member has no stored target and when the stored player is
     * not online, because Bukkit.getPlayer gives null for an offline UUID.
     */
    public static Player getSelectedTarget(
            Player staff
    ) {

        UUID uuid =
                selectedTargets.get(
                        staff.getUniqueId()
                );

        if (uuid == null) {
            return null;
        }

        return Bukkit.getPlayer(uuid);
    }

    public static void clear(
            Player staff
    ) {

        selectedTargets.remove(
                staff.getUniqueId()
        );
    }
}
