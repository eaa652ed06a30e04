package com.albedex.managers;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;

/**
 * State is static, in memory, and keyed by UUID, so it follows name changes and is lost on
 * restart.
 */
public class FreezeManager {

    /**
     * Set semantics make freeze and unfreeze repeatable without effect. Both sets are concurrent,
     * since ChatListener changes them from the async chat thread.
     */
    private static final Set<UUID> frozenPlayers = ConcurrentHashMap.newKeySet();
    /**
     * Staff whose next chat line ChatListener reads as a freeze target.
     */
    private static final Set<UUID> waitingForFreeze = ConcurrentHashMap.newKeySet();

    public static void startFreeze(Player staff) {
        waitingForFreeze.add(staff.getUniqueId());
    }

    public static boolean isWaiting(Player player) {
        return waitingForFreeze.contains(player.getUniqueId());
    }

    public static void stopWaiting(Player player) {
        waitingForFreeze.remove(player.getUniqueId());
    }

    public static void freeze(Player player) {
        frozenPlayers.add(player.getUniqueId());
    }

    public static void unfreeze(Player player) {
        frozenPlayers.remove(player.getUniqueId());
    }

    public static boolean isFrozen(Player player) {
        return frozenPlayers.contains(player.getUniqueId());
    }
}
