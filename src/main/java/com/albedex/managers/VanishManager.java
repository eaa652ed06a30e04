package com.albedex.managers;

import com.albedex.AlbeDexCore;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Vanished staff, kept like FreezeManager: static, in memory and keyed by UUID.
 */
public class VanishManager {

    private static final Set<UUID> vanishedPlayers = new HashSet<>();

    public static boolean isVanished(Player player) {
        return vanishedPlayers.contains(player.getUniqueId());
    }

    /**
     * Hides the player from every other online player, or shows them again if already hidden.
     * Returns whether the player is now vanished.
     */
    public static boolean toggle(Player player) {

        boolean vanish = vanishedPlayers.add(player.getUniqueId());

        if (!vanish) {
            vanishedPlayers.remove(player.getUniqueId());
        }

        for (Player online : Bukkit.getOnlinePlayers()) {

            if (online == player) continue;

            if (vanish) {
                online.hidePlayer(AlbeDexCore.getInstance(), player);
            } else {
                online.showPlayer(AlbeDexCore.getInstance(), player);
            }
        }

        return vanish;
    }
}
