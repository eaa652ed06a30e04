/*
 * Counts seven kinds of per-player activity, each in its own static map keyed by UUID. Each add
 * method increments one counter, each getter reads one, and reset drops a player's entries from
 * all seven maps.
 */
package com.albedex.timeline;

import java.util.HashMap;
import java.util.UUID;

public class PlayerStats {

    private static final HashMap<UUID, Integer> blocksBroken = new HashMap<>();
    private static final HashMap<UUID, Integer> blocksPlaced = new HashMap<>();
    private static final HashMap<UUID, Integer> chatMessages = new HashMap<>();
    private static final HashMap<UUID, Integer> chestsOpened = new HashMap<>();
    private static final HashMap<UUID, Integer> mobKills = new HashMap<>();
    private static final HashMap<UUID, Integer> playerKills = new HashMap<>();
    private static final HashMap<UUID, Integer> deaths = new HashMap<>();

    // ===== Increment methods =====
    public static void addBroken(UUID uuid) {
        // getOrDefault makes the first call store 1; int counts wrap to negative after
        // Integer.MAX_VALUE, as with any int.
        blocksBroken.put(uuid, blocksBroken.getOrDefault(uuid, 0) + 1);
    }

    public static void addPlaced(UUID uuid) {
        blocksPlaced.put(uuid, blocksPlaced.getOrDefault(uuid, 0) + 1);
    }

    public static void addChat(UUID uuid) {
        chatMessages.put(uuid, chatMessages.getOrDefault(uuid, 0) + 1);
    }

    public static void addChest(UUID uuid) {
        chestsOpened.put(uuid, chestsOpened.getOrDefault(uuid, 0) + 1);
    }

    public static void addMobKill(UUID uuid) {
        mobKills.put(uuid, mobKills.getOrDefault(uuid, 0) + 1);
    }

    public static void addPlayerKill(UUID uuid) {
        playerKills.put(uuid, playerKills.getOrDefault(uuid, 0) + 1);
    }

    public static void addDeath(UUID uuid) {
        deaths.put(uuid, deaths.getOrDefault(uuid, 0) + 1);
    }

    // ===== Getters =====
    public static int broken(UUID uuid) { return blocksBroken.getOrDefault(uuid, 0); }
    /**
     * Getters return 0 both for a player never counted and for one just reset, so callers cannot
     * tell the two apart.
     */
    public static int placed(UUID uuid) { return blocksPlaced.getOrDefault(uuid, 0); }
    public static int chat(UUID uuid) { return chatMessages.getOrDefault(uuid, 0); }
    public static int chests(UUID uuid) { return chestsOpened.getOrDefault(uuid, 0); }
    public static int mobKills(UUID uuid) { return mobKills.getOrDefault(uuid, 0); }
    public static int playerKills(UUID uuid) { return playerKills.getOrDefault(uuid, 0); }
    public static int deaths(UUID uuid) { return deaths.getOrDefault(uuid, 0); }

    // ===== Reset =====
    public static void reset(UUID uuid) {
        // Entries are removed rather than set to 0, which frees the map slots while getters still
        // read 0 afterwards.
        blocksBroken.remove(uuid);
        blocksPlaced.remove(uuid);
        chatMessages.remove(uuid);
        chestsOpened.remove(uuid);
        mobKills.remove(uuid);
        playerKills.remove(uuid);
        deaths.remove(uuid);
    }
}
