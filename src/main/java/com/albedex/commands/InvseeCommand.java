/*
 * Checks, in this order, that the sender is a player, holds albedex.invsee, gave exactly one
 * argument and named an online player. Each failure gets its own reply. Every path returns true,
 * so the server never adds a usage line of its own.
 */
package com.albedex.commands;

import com.albedex.utils.MessageUtil;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Opens an online player's own inventory to the staff member, so what they take or put changes it.
 */
public class InvseeCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!(sender instanceof Player player)) {
            sender.sendMessage("Only players can use this command.");
            return true;
        }

        if (!player.hasPermission("albedex.invsee")) {
            player.sendMessage("§cYou do not have permission.");
            return true;
        }

        // Only this usage text comes from the message file and so carries the plug-in prefix; the
        // permission and not-found replies are plain strings without it.
        if (args.length != 1) {
            MessageUtil.send(player, "invsee-usage");
            return true;
        }

        Player target = Bukkit.getPlayerExact(args[0]);

        if (target == null) {
            player.sendMessage("§cPlayer not found.");
            return true;
        }

        player.openInventory(target.getInventory());

        return true;
    }
}
