package com.albedex.listeners;

import com.albedex.managers.FreezeManager;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class FreezeListener implements Listener {

    @EventHandler
    public void onMove(PlayerMoveEvent event) {

        if (!FreezeManager.isFrozen(event.getPlayer())) return;

        Location from = event.getFrom();
        Location to = event.getTo();

        // Only a change of position is stopped, so a frozen player can still look around.
        if (from.getX() != to.getX() || from.getY() != to.getY() || from.getZ() != to.getZ()) {
            event.setCancelled(true);
        }
    }
}
