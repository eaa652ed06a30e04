// Stand-in for the Paper server API (org.bukkit): only what AlbeDex Core and the stand-in host call.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * A container block, such as a chest or a barrel; it holds its own inventory.
 */
public class Container implements InventoryHolder {

    private final Block block;
    private final Inventory inventory;

    public Container(Block block) {
        this.block = block;
        this.inventory = new Inventory(this, 27, block.getType().name());
    }

    public Block getBlock() {
        return block;
    }

    @Override
    public Inventory getInventory() {
        return inventory;
    }
}
