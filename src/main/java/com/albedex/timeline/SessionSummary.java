/*
 * Builds a session report from the tracked distance and the PlayerStats counters, queues it on the
 * player's timeline, and then resets both sources so the next session starts from zero.
 */
package com.albedex.timeline;

import org.bukkit.entity.Player;

public class SessionSummary {

    public static void send(Player player) {

        double walked = ActivityTracker.getDistance(player);

        // %.0f rounds the distance to a whole number, so 12.6 blocks shows as 13.
        String message =
                "━━━━━━━━━━━━━━━━━━━━━━\n" +
                        "📊 **SESSION SUMMARY**\n\n" +
                        "👤 Player: **" + player.getName() + "**\n\n" +
                        "🚶 Distance Travelled: **" + String.format("%.0f", walked) + " blocks**\n" +
                        "⛏ Blocks Broken: **" + PlayerStats.broken(player.getUniqueId()) + "**\n" +
                        "🧱 Blocks Placed: **" + PlayerStats.placed(player.getUniqueId()) + "**\n" +
                        "⚔ Mob Kills: **" + PlayerStats.mobKills(player.getUniqueId()) + "**\n" +
                        "🗡 Player Kills: **" + PlayerStats.playerKills(player.getUniqueId()) + "**\n" +
                        "💀 Deaths: **" + PlayerStats.deaths(player.getUniqueId()) + "**\n" +
                        "━━━━━━━━━━━━━━━━━━━━━━";

        TimelineManager.log(player, message);

        // Resetting comes after the message is built, so the values already in the text are
        // unaffected.
        PlayerStats.reset(player.getUniqueId());
        ActivityTracker.reset(player);
    }
}
