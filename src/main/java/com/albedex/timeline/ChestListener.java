/*
 * Logs container clicks as timeline lines: takes, puts, hotbar swaps and drops, each naming the
 * item, the count and the container. A click counts only when the clicked inventory's holder,
 * after holderOf's large-chest step, is a container block, so a shift-click from the player's own
 * inventory into an open chest is not logged here. holderOf and moved are package-level so that
 * InventoryMoveListener can reuse them on the same click events.
 */
package com.albedex.timeline;

import org.bukkit.Material;
import org.bukkit.block.Container;
import org.bukkit.block.DoubleChest;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class ChestListener implements Listener {

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {

        if (!(event.getWhoClicked() instanceof Player player)) return;

        Inventory clicked = event.getClickedInventory();
        if (clicked == null) return;

        // only clicks inside a container block's inventory
        if (!(holderOf(clicked) instanceof Container container)) return;

        // The container name is not title-cased as item names are, e.g. TRAPPED_CHEST gives
        // "TRAPPED CHEST".
        String containerName = container.getBlock().getType().name().replace("_", " ");

        InventoryAction action = event.getAction();
        // Both hold the state before the click applies: current is the slot's stack and cursor is
        // the stack held on the mouse.
        ItemStack current = event.getCurrentItem();
        ItemStack cursor = event.getCursor();

        // Actions with no case here, such as collecting to the cursor or swapping with it, log
        // nothing.
        switch (action) {

            // For pickups and shift-moves, the slot's stack is the item leaving the container, all
            // of it or the part that moved.
            case PICKUP_ALL:
            case PICKUP_HALF:
            case PICKUP_ONE:
            case PICKUP_SOME:
            case MOVE_TO_OTHER_INVENTORY:

                // An empty slot has nothing to take, so no line is logged.
                if (current != null && current.getType() != Material.AIR) {

                    TimelineManager.log(
                            player,
                            "📥 Took **" +
                                    moved(event) +
                                    "x " +
                                    format(current.getType()) +
                                    "** from **" +
                                    containerName +
                                    "**"
                    );

                }

                break;

            case PLACE_ALL:
            case PLACE_ONE:
            case PLACE_SOME:

                if (cursor != null && cursor.getType() != Material.AIR) {

                    TimelineManager.log(
                            player,
                            "📤 Put **" +
                                    moved(event) +
                                    "x " +
                                    format(cursor.getType()) +
                                    "** into **" +
                                    containerName +
                                    "**"
                    );

                }

                break;

            // Logged without item or count, since either side of a swap may be empty.
            case HOTBAR_SWAP:
            case HOTBAR_MOVE_AND_READD:

                TimelineManager.log(
                        player,
                        "🔄 Swapped items in **" +
                                containerName +
                                "**"
                );

                break;

            // Drops come from the slot's stack: moved gives 1 for DROP_ONE_SLOT and the whole
            // stack for DROP_ALL_SLOT.
            case DROP_ALL_SLOT:
            case DROP_ONE_SLOT:

                if (current != null && current.getType() != Material.AIR) {

                    TimelineManager.log(
                            player,
                            "🗑 Dropped **" +
                                    moved(event) +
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
     * An inventory's holder, except that a large chest's DoubleChest gives its left half, a chest
     * block, so both listeners see a container for it.
     */
    static InventoryHolder holderOf(Inventory inventory) {

        InventoryHolder holder = inventory.getHolder();

        return holder instanceof DoubleChest doubleChest ? doubleChest.getLeftSide() : holder;
    }

    /**
     * Items a click moves: one for the _ONE actions, the larger half for PICKUP_HALF, what the
     * slot's stack still takes for PLACE_SOME, the cursor for PLACE_ALL, else the slot's stack.
     */
    static int moved(InventoryClickEvent event) {

        ItemStack current = event.getCurrentItem();

        return switch (event.getAction()) {
            case PICKUP_ONE, PLACE_ONE, DROP_ONE_SLOT -> 1;
            // For a stack of 5 the player picks up (5 + 1) / 2 = 3 and leaves 2; for 64 it is 32.
            case PICKUP_HALF -> (current.getAmount() + 1) / 2;
            // A slot holding 60 with a limit of 64 takes 4 more, so 4 is logged.
            case PLACE_SOME -> current.getMaxStackSize() - current.getAmount();
            case PLACE_ALL -> event.getCursor().getAmount();
            default -> current.getAmount();
        };
    }

    private String format(Material material) {

        // E.g. OAK_LOG becomes "oak log", and the loop then makes it "Oak Log".
        String name = material.name().toLowerCase().replace("_", " ");

        String[] words = name.split(" ");

        StringBuilder builder = new StringBuilder();

        for (String word : words) {

            builder.append(
                            Character.toUpperCase(word.charAt(0)))
                    .append(word.substring(1))
                    .append(" ");

        }

        // trim drops the space left after the last word.
        return builder.toString().trim();
    }
}
