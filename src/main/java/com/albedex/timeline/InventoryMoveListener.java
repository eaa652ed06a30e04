package com.albedex.timeline;

import org.bukkit.Material;
import org.bukkit.block.Container;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Counts and logs items taken from or stored in container block inventories for the activity
 * summary.
 */
public class InventoryMoveListener implements Listener {

    @EventHandler
    public void onInventoryMove(InventoryClickEvent event) {

        if (!(event.getWhoClicked() instanceof Player player)) {
            return;
        }

        if (event.getClickedInventory() == null) {
            return;
        }

        if (!(event.getClickedInventory().getHolder() instanceof Container container)) {
            return;
        }

        ItemStack item = event.getCurrentItem();

        // An empty slot ends handling for every action.
        if (item == null || item.getType() == Material.AIR) {
            return;
        }

        String containerName = format(container.getBlock().getType().name());
        String itemName = format(item.getType().name());

        switch (event.getAction()) {

            // Each click counts as one container use, and the slot stack's amount counts as items
            // taken.
            case PICKUP_ALL, PICKUP_HALF, PICKUP_ONE, PICKUP_SOME,
                 MOVE_TO_OTHER_INVENTORY -> {

                ActivityTracker.addContainer(player);
                ActivityTracker.addItemsTaken(player, item.getAmount());

                TimelineManager.log(
                        player,
                        "📥 Took **" + item.getAmount() + "x " + itemName + "**\n📦 From **" + containerName + "**"
                );
            }

            // Placements take name and amount from the slot's existing stack.
            case PLACE_ALL, PLACE_ONE, PLACE_SOME -> {

                ActivityTracker.addContainer(player);
                ActivityTracker.addItemsStored(player, item.getAmount());

                TimelineManager.log(
                        player,
                        "📤 Stored **" + item.getAmount() + "x " + itemName + "**\n📦 Into **" + containerName + "**"
                );
            }
        }
    }

    /**
     * Same title-casing as in ChestListener, so OAK_LOG becomes Oak Log. Each word must be
     * non-empty.
     */
    private String format(String text) {

        text = text.toLowerCase().replace("_", " ");

        StringBuilder builder = new StringBuilder();

        for (String part : text.split(" ")) {

            builder.append(
                            Character.toUpperCase(part.charAt(0))
                    )
                    .append(part.substring(1))
                    .append(" ");
        }

        return builder.toString().trim();
    }
}
