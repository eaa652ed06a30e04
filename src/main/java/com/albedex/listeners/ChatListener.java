/*
 * Finishes the chat-prompted freeze. Once FreezeManager marks a staff player as waiting, their
 * next chat line is read as a target name or as "cancel" and is not posted as chat. The handler
 * runs on the async chat thread, which is why FreezeManager keeps its sets concurrent.
 */
package com.albedex.listeners;

import com.albedex.managers.FreezeManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {

    @EventHandler
    public void onChat(AsyncPlayerChatEvent event) {

        Player staff = event.getPlayer();

        // Chat from anyone who is not waiting passes through untouched.
        if (!FreezeManager.isWaiting(staff)) return;

        // The event is cancelled before the line is read, so the typed name or "cancel" never
        // shows in public chat.
        event.setCancelled(true);

        String message = event.getMessage();

        if (message.equalsIgnoreCase("cancel")) {
            FreezeManager.stopWaiting(staff);
            staff.sendMessage("§cFreeze cancelled.");
            return;
        }

        Player target = Bukkit.getPlayerExact(message);

        // An unknown name keeps the staff member waiting, so they can type another name.
        if (target == null) {
            staff.sendMessage("§cPlayer not found.");
            return;
        }

        // Unlike /freeze, this path does not check whether the target is already frozen. Adding a
        // UUID to the set again has no extra effect.
        FreezeManager.freeze(target);
        FreezeManager.stopWaiting(staff);

        staff.sendMessage("§a" + target.getName() + " has been frozen.");
        target.sendMessage("§cYou have been frozen by a staff member.");
    }
}
