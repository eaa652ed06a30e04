/*
 * Acts on clicks in the staff panel, which it recognises by its exact title. Each click there is
 * cancelled, and the clicked material picks vanish, the freeze prompt, the inspect help or the
 * reports list.
 */
package com.albedex.gui;

import com.albedex.managers.FreezeManager;
import com.albedex.managers.VanishManager;
import com.albedex.reports.ReportsGUI;
import com.albedex.utils.MessageUtil;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class StaffGUIListener implements Listener {

    @EventHandler
    public void onClick(InventoryClickEvent event) {

        if (!(event.getWhoClicked() instanceof Player player)) return;

        if (!event.getView().getTitle().equals("§c§lAlbeDex Core")) return;

        event.setCancelled(true);

        if (event.getCurrentItem() == null) return;
        if (event.getCurrentItem().getType() == Material.AIR) return;

        switch (event.getCurrentItem().getType()) {

            // toggle returns the new state, so true sends the vanish-on message and false the
            // vanish-off one.
            case ENDER_EYE -> MessageUtil.send(player, VanishManager.toggle(player) ? "vanish-on" : "vanish-off");

            // ChatListener reads the next chat line as the name to freeze.
            case PACKED_ICE -> {
                player.closeInventory();
                // Puts the staff member into a waiting state that their next chat line resolves;
                // the panel is closed first so they can type that line.
                FreezeManager.startFreeze(player);
                MessageUtil.send(player, "freeze-prompt");
            }

            case CHEST -> {
                player.closeInventory();
                MessageUtil.send(player, "inspect-help");
            }

            // Opens the reports list in place of the panel without closing it first.
            case BOOK -> ReportsGUI.open(player);

            default -> {
            }
        }
    }
}
