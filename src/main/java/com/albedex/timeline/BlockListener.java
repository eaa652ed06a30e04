/*
 * Turns block breaks and placements into activity records. Each event bumps the player's counter
 * in both ActivityTracker and PlayerStats and logs one line with the block's type name. It may
 * then log one extra line for each notable kind: ores, spawners, chests and barrels on break; TNT,
 * beds, chests and barrels on place.
 */
package com.albedex.timeline;

import org.bukkit.Material;
import org.bukkit.Tag;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockListener implements Listener {

    @EventHandler
    public void onBreak(BlockBreakEvent event) {

        Player player = event.getPlayer();

        ActivityTracker.addBroken(player);
        PlayerStats.addBroken(player.getUniqueId());

        // The event fires before the block is removed, so getType still gives the broken block's
        // type.
        Material block = event.getBlock().getType();

        // The type name keeps its capitals, e.g. DEEPSLATE_DIAMOND_ORE logs as DEEPSLATE DIAMOND
        // ORE.
        TimelineManager.log(
                player,
                "⛏ Broke **" +
                        block.name().replace("_", " ") +
                        "**"
        );

        // The ore tags hold both the stone and the deepslate forms, so either gives the find line.
        if (Tag.DIAMOND_ORES.isTagged(block)) {
            TimelineManager.log(player, "💎 Found Diamond Ore");
        }
        if (Tag.GOLD_ORES.isTagged(block)) {
            TimelineManager.log(player, "🟨 Found Gold Ore");
        }

        if (Tag.IRON_ORES.isTagged(block)) {
            TimelineManager.log(player, "⬜ Found Iron Ore");
        }

        if (block == Material.SPAWNER) {
            TimelineManager.log(player, "👾 Broke Mob Spawner");
        }

        if (block == Material.CHEST) {
            TimelineManager.log(player, "📦 Broke Chest");
        }

        if (block == Material.BARREL) {
            TimelineManager.log(player, "🛢 Broke Barrel");
        }
    }

    @EventHandler
    public void onPlace(BlockPlaceEvent event) {

        Player player = event.getPlayer();

        ActivityTracker.addPlaced(player);
        PlayerStats.addPlaced(player.getUniqueId());

        Material block = event.getBlock().getType();

        TimelineManager.log(
                player,
                "🧱 Placed **" +
                        block.name().replace("_", " ") +
                        "**"
        );

        if (block == Material.TNT) {
            TimelineManager.log(player, "💣 Placed TNT");
        }

        // Tag.BEDS covers every bed colour with one check.
        if (Tag.BEDS.isTagged(block)) {
            TimelineManager.log(player, "🛏 Placed Bed");
        }

        if (block == Material.CHEST) {
            TimelineManager.log(player, "📦 Placed Chest");
        }

        if (block == Material.BARREL) {
            TimelineManager.log(player, "🛢 Placed Barrel");
        }
    }
}
