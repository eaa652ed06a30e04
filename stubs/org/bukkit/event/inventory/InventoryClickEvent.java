// Stand-in for the Paper server API (org.bukkit): only what AlbeDex Core and the stand-in host call.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * A click on one slot of the clicked inventory, before anything moves.
 */
public class InventoryClickEvent extends Event {

    private final InventoryView view;
    private final Player whoClicked;
    private final Inventory clickedInventory;
    private final int slot;
    private final InventoryAction action;

    public InventoryClickEvent(
            InventoryView view, Player whoClicked, Inventory clickedInventory, int slot, InventoryAction action) {
        this.view = view;
        this.whoClicked = whoClicked;
        this.clickedInventory = clickedInventory;
        this.slot = slot;
        this.action = action;
    }

    public InventoryView getView() {
        return view;
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    public Inventory getClickedInventory() {
        return clickedInventory;
    }

    public InventoryAction getAction() {
        return action;
    }

    public ItemStack getCurrentItem() {
        return clickedInventory.getItem(slot);
    }

    public ItemStack getCursor() {
        return whoClicked.getItemOnCursor();
    }
}
