// Stand-in for the Paper server API (org.bukkit): only what AlbeDex Core and the stand-in host call.
package org.bukkit.event.inventory;

public enum InventoryAction {
    PICKUP_ALL, PICKUP_HALF, PICKUP_ONE, PICKUP_SOME,
    PLACE_ALL, PLACE_ONE, PLACE_SOME,
    MOVE_TO_OTHER_INVENTORY,
    HOTBAR_SWAP, HOTBAR_MOVE_AND_READD,
    DROP_ALL_SLOT, DROP_ONE_SLOT
}
