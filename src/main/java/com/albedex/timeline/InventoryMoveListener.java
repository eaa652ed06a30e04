/*
 * Counts items moved between a player and a container block and logs each move on two lines.
 * Clicks are filtered as in ChestListener, through the same holderOf, and the count comes from
 * ChestListener.moved. Takes add to ActivityTracker's items-taken total and stores add to
 * items-stored, and each also counts one container use. It runs on the same click events as
 * ChestListener, so one container pickup is logged by both.
 */
package com.albedex.timeline;

import org.bukkit.Material;
import org.bukkit.block.Container;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class InventoryMoveListener implements Listener {

    @EventHandler
    public void onInventoryMove(InventoryClickEvent event) {

        if (!(event.getWhoClicked() instanceof Player player)) {
            return;
        }

        if (event.getClickedInventory() == null) {
            return;
        }

        if (!(ChestListener.holderOf(event.getClickedInventory()) instanceof Container container)) {
            return;
        }

        // Placements move the cursor's items into the slot; other actions move the slot's.
        ItemStack item = switch (event.getAction()) {
            case PLACE_ALL, PLACE_ONE, PLACE_SOME -> event.getCursor();
            default -> event.getCurrentItem();
        };

        // Nothing to move ends handling for every action.
        if (item == null || item.getType() == Material.AIR) {
            return;
        }

        // Unlike in ChestListener, the container name is title-cased here, e.g. TRAPPED_CHEST
        // gives "Trapped Chest".
        String containerName = format(container.getBlock().getType().name());
        String itemName = format(item.getType().name());
        // E.g. PICKUP_HALF on a stack of 7 gives 4.
        int amount = ChestListener.moved(event);

        // Hotbar swaps and drops pass the item check but match no case, so they add nothing.
        switch (event.getAction()) {

            // Each click counts as one container use, and the items it moves count as items taken.
            case PICKUP_ALL, PICKUP_HALF, PICKUP_ONE, PICKUP_SOME,
                 MOVE_TO_OTHER_INVENTORY -> {

                ActivityTracker.addContainer(player);
                ActivityTracker.addItemsTaken(player, amount);

                TimelineManager.log(
                        player,
                        "📥 Took **" + amount + "x " + itemName + "**\n📦 From **" + containerName + "**"
                );
            }

            // Placements take name and amount from the cursor's stack going in.
            case PLACE_ALL, PLACE_ONE, PLACE_SOME -> {

                ActivityTracker.addContainer(player);
                ActivityTracker.addItemsStored(player, amount);

                TimelineManager.log(
                        player,
                        "📤 Stored **" + amount + "x " + itemName + "**\n📦 Into **" + containerName + "**"
                );
            }
        }
    }

    private String format(String text) {

        // Gives the same result as ChestListener.format, but starts from the name string, e.g.
        // "OAK_LOG" gives "Oak Log".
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
