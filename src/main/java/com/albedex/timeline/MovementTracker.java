/*
 * Samples every online player's location about once a second and adds the straight-line distance
 * between consecutive samples to a running per-player total. The two static maps, keyed by UUID,
 * hold the last sample and the total. start must run once for totals to grow, getDistance reads
 * them with 0 for unseen players, and reset zeroes a total and re-anchors its sample.
 */
package com.albedex.timeline;

import com.albedex.AlbeDexCore;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class MovementTracker {

    /**
     * Holds cloned copies, so each stored sample is its own object that later movement cannot
     * change.
     */
    private static final HashMap<UUID, Location> lastLocation = new HashMap<>();
    private static final HashMap<UUID, Double> distance = new HashMap<>();

    public static void start() {

        // 20-tick delay and period, about one sample per second, so the total is the straight-line
        // distance between samples. On the main thread, where locations change and reset runs.
        Bukkit.getScheduler().runTaskTimer(
                AlbeDexCore.getInstance(),
                () -> {
                    for (Player player : Bukkit.getOnlinePlayers()) {

                        UUID id = player.getUniqueId();
                        Location previous = lastLocation.get(id);

                        // Without a previous sample, or across worlds, that interval adds nothing;
                        // a portal trip counts no distance for that second.
                        if (previous != null &&
                                previous.getWorld() != null &&
                                previous.getWorld().equals(player.getWorld())) {

                            double moved = previous.distance(player.getLocation());
                            distance.put(id, distance.getOrDefault(id, 0.0) + moved);
                        }

                        lastLocation.put(id, player.getLocation().clone());
                    }
                },
                20L,
                20L
        );
    }

    public static double getDistance(Player player) {
        return distance.getOrDefault(player.getUniqueId(), 0.0);
    }

    /**
     * Re-anchoring matters: the next sample measures from here rather than from a stale earlier
     * location.
     */
    public static void reset(Player player) {
        distance.put(player.getUniqueId(), 0.0);
        lastLocation.put(player.getUniqueId(), player.getLocation().clone());
    }
}
