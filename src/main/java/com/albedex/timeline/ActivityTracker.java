/*
 * Keeps per-player activity counters over each ten-minute window and reports them. Listeners call
 * the add methods, each of which bumps one counter keyed by player UUID. start schedules a
 * repeating main-thread task that, for each online player, builds a text summary from the counters
 * and MovementTracker's distance, sends it through DiscordWebhook, and then resets that player's
 * counters to zero. Each call to start schedules one more timer.
 */
package com.albedex.timeline;

import com.albedex.AlbeDexCore;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ActivityTracker {

    /**
     * Each map holds one count per player UUID; reset sets entries to zero but never removes them.
     */
    public static final HashMap<UUID, Integer> blocksBroken = new HashMap<>();

    public static final HashMap<UUID, Integer> blocksPlaced = new HashMap<>();

    public static final HashMap<UUID, Integer> mobsKilled = new HashMap<>();

    public static final HashMap<UUID, Integer> playerKills = new HashMap<>();

    public static final HashMap<UUID, Integer> deaths = new HashMap<>();

    public static final HashMap<UUID, Integer> containersOpened = new HashMap<>();

    public static final HashMap<UUID, Integer> itemsTaken = new HashMap<>();

    public static final HashMap<UUID, Integer> itemsStored = new HashMap<>();

    /**
     * merge stores 1 for a player with no entry and otherwise adds 1, e.g. 4 becomes 5.
     */
    public static void addBroken(Player p) {
        blocksBroken.merge(p.getUniqueId(), 1, Integer::sum);
    }

    public static void addPlaced(Player p) {
        blocksPlaced.merge(p.getUniqueId(), 1, Integer::sum);
    }

    public static void addMobKill(Player p) {
        mobsKilled.merge(p.getUniqueId(), 1, Integer::sum);
    }

    public static void addPlayerKill(Player p) {
        playerKills.merge(p.getUniqueId(), 1, Integer::sum);
    }

    public static void addDeath(Player p) {
        deaths.merge(p.getUniqueId(), 1, Integer::sum);
    }

    public static void addContainer(Player p) {
        containersOpened.merge(p.getUniqueId(), 1, Integer::sum);
    }

    /**
     * Adds the click's item count rather than 1, e.g. taking 16 and then 32 leaves 48.
     */
    public static void addItemsTaken(Player p, int amount) {
        itemsTaken.merge(p.getUniqueId(), amount, Integer::sum);
    }

    public static void addItemsStored(Player p, int amount) {
        itemsStored.merge(p.getUniqueId(), amount, Integer::sum);
    }

    public static double getDistance(Player player) {
        return MovementTracker.getDistance(player);
    }

    /**
     * Writes zeros instead of removing keys, so the next summary reads 0 either way; the distance
     * goes back to its start through MovementTracker.reset.
     */
    public static void reset(Player player) {
        UUID id = player.getUniqueId();

        blocksBroken.put(id, 0);
        blocksPlaced.put(id, 0);
        mobsKilled.put(id, 0);
        playerKills.put(id, 0);
        deaths.put(id, 0);
        containersOpened.put(id, 0);
        itemsTaken.put(id, 0);
        itemsStored.put(id, 0);

        MovementTracker.reset(player);
    }

    public static void start() {

        // Runs on the main thread, where the counters change, every 12000 ticks. At 20 ticks per
        // second that is 600 s, the 10 minutes the summary names. The first run also waits 10
        // minutes.
        Bukkit.getScheduler().runTaskTimer(
                AlbeDexCore.getInstance(),
                () -> {

                    // Only players online at the run are summarised and reset; a player who left
                    // keeps their counts until a run finds them online again.
                    for (Player player : Bukkit.getOnlinePlayers()) {

                        UUID id = player.getUniqueId();

                       // "%.0f" rounds the distance to a whole number, e.g. 152.6 prints as 153,
                       // and getOrDefault gives 0 for a player with no entry yet. The ** pairs
                       // mark bold text in Discord.
                       String summary =
                                "📊 **10 Minute Activity**\n\n" +

                                        "👤 Player: **" + player.getName() + "**\n\n" +

                                        "🚶 Distance: " +
                                        String.format(
                                                "%.0f",
                                                getDistance(player)
                                        ) +
                                        " blocks\n" +

                                        "⛏ Broken: " +
                                        blocksBroken.getOrDefault(id, 0) +
                                        "\n" +

                                        "🧱 Placed: " +
                                        blocksPlaced.getOrDefault(id, 0) +
                                        "\n" +

                                        "📦 Containers: " +
                                        containersOpened.getOrDefault(id, 0) +
                                        "\n" +

                                        "📥 Items Taken: " +
                                        itemsTaken.getOrDefault(id, 0) +
                                        "\n" +

                                        "📤 Items Stored: " +
                                        itemsStored.getOrDefault(id, 0) +
                                        "\n" +

                                        "🧟 Mob Kills: " +
                                        mobsKilled.getOrDefault(id, 0) +
                                        "\n" +

                                        "⚔ Player Kills: " +
                                        playerKills.getOrDefault(id, 0) +
                                        "\n" +

                                        "☠ Deaths: " +
                                        deaths.getOrDefault(id, 0);

                        // Returns at once; the request itself runs on another thread, and the
                        // summary string is already built.
                        DiscordWebhook.send(
                                player,
                                summary
                        );

                        // Resetting after the send is queued starts the next window from zero
                        // without changing the summary just sent.
                        reset(player);
                    }

                },
                12000L,
                12000L
        );
    }
}
