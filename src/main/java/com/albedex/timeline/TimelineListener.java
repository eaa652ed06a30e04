/*
 * Turns player join, quit, respawn and world-change events into timestamped timeline lines, and on
 * quit also queues the session summary.
 */
package com.albedex.timeline;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class TimelineListener implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        TimelineManager.log(p, "🟢 Joined the server");
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        Player p = e.getPlayer();
        TimelineManager.log(p, "🔴 Left the server");
        // The player is still online here, so the summary is queued behind the line above.
        SessionSummary.send(p);
    }

    @EventHandler
    public void onRespawn(PlayerRespawnEvent e) {
        TimelineManager.log(e.getPlayer(), "🪦 Respawned");
    }

    @EventHandler
    public void onWorldChange(PlayerChangedWorldEvent e) {

        Player p = e.getPlayer();

        // Reads the world the player is in after the change, so the line names the destination;
        // environments not listed log nothing.
        switch (p.getWorld().getEnvironment()) {

            case NORMAL ->
                    TimelineManager.log(p, "🌍 Entered the Overworld");

            case NETHER ->
                    TimelineManager.log(p, "🔥 Entered the Nether");

            case THE_END ->
                    TimelineManager.log(p, "🌌 Entered the End");

            default -> {
            }
        }
    }
}
