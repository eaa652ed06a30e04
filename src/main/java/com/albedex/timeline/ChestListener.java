package com.albedex.timeline;

import org.bukkit.Material;
import org.bukkit.block.Container;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Logs item movement inside container block inventories.
 */
public class ChestListener implements Listener {

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {

        if (!(event.getWhoClicked() instanceof Player player)) return;

        Inventory clicked = event.getClickedInventory();
        if (clicked == null) return;

        // only clicks inside a container block's inventory
        if (!(clicked.getHolder() instanceof Container container)) return;

        // Container type as text, e.g. TRAPPED_CHEST becomes TRAPPED CHEST.
        String containerName = container.getBlock().getType().name().replace("_", " ");

        InventoryAction action = event.getAction();
        ItemStack current = event.getCurrentItem();
        ItemStack cursor = event.getCursor();

        // Actions not listed fall through the switch and log nothing.
        switch (action) {

            // For pickups and shift-moves, the slot's stack is the item leaving the container.
            case PICKUP_ALL:
            case PICKUP_HALF:
            case PICKUP_ONE:
            case PICKUP_SOME:
            case MOVE_TO_OTHER_INVENTORY:

                if (current != null && current.getType() != Material.AIR) {

                    TimelineManager.log(
                            player,
                            "📥 Took **" +
                                    current.getAmount() +
                                    "x " +
                                    format(current.getType()) +
                                    "** from **" +
                                    containerName +
                                    "**"
                    );

                }

                break;

            // For placements, the cursor holds the item going in.
            case PLACE_ALL:
            case PLACE_ONE:
            case PLACE_SOME:

                if (cursor != null && cursor.getType() != Material.AIR) {

                    TimelineManager.log(
                            player,
                            "📤 Put **" +
                                    cursor.getAmount() +
                                    "x " +
                                    format(cursor.getType()) +
                                    "** into **" +
                                    containerName +
                                    "**"
                    );

                }

                break;

            // Swaps log only the container name.
            case HOTBAR_SWAP:
            case HOTBAR_MOVE_AND_READD:

                TimelineManager.log(
                        player,
                        "🔄 Swapped items in **" +
                                containerName +
                                "**"
                );

                break;

            // Drops read the slot's stack, as pickups do.
            case DROP_ALL_SLOT:
            case DROP_ONE_SLOT:

                if (current != null && current.getType() != Material.AIR) {

                    TimelineManager.log(
                            player,
                            "🗑 Dropped **" +
                                    current.getAmount() +
                                    "x " +
                                    format(current.getType()) +
                                    "** while using **" +
                                    containerName +
                                    "**"
                    );

                }

                break;
        }

    }

    /**
     * Title-cases a material name, so OAK_LOG becomes Oak Log. Each word must be non-empty,
     * because charAt(0) throws on an empty one.
     */
    private String format(Material material) {

        String name = material.name().toLowerCase().replace("_", " ");

        String[] words = name.split(" ");

        StringBuilder builder = new StringBuilder();

        for (String word : words) {

            builder.append(
                            Character.toUpperCase(word.charAt(0)))
                    .append(word.substring(1))
                    .append(" ");

        }

        // trim removes the space appended after the last word.
        return builder.toString().trim();
    }
}
