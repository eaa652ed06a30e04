// Stand-in for the Paper server API (org.bukkit): only what AlbeDex Core and the stand-in host call.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * A large chest: two chest blocks side by side sharing one 54-slot inventory, which it holds.
 */
public class DoubleChest implements InventoryHolder {

    private final Container leftSide = new Container(new Block(Material.CHEST));
    private final Inventory inventory = new Inventory(this, 54, "LARGE_CHEST");

    public InventoryHolder getLeftSide() {
        return leftSide;
    }

    @Override
    public Inventory getInventory() {
        return inventory;
    }
}
