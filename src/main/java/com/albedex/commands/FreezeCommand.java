/*
 * Handles /freeze. It checks for a player sender, the permission and exactly one argument, then
 * resolves an online target by exact name. It then records the freeze in FreezeManager and
 * notifies both the staff member and the target.
 */
package com.albedex.commands;

import com.albedex.managers.FreezeManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Freezes one online player by exact name. It shares the albedex.freeze permission with
 * /unfreeze.
 */
public class FreezeCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!(sender instanceof Player player)) {
            sender.sendMessage("Only players can use this command.");
            return true;
        }

        if (!player.hasPermission("albedex.freeze")) {
            player.sendMessage("§cYou do not have permission.");
            return true;
        }

        // Requires exactly one argument, so names are never joined and extra words are rejected.
        if (args.length != 1) {
            player.sendMessage("§cUsage: /freeze <player>");
            return true;
        }

        // getPlayerExact matches only an online player with exactly this name, and returns null
        // otherwise.
        Player target = Bukkit.getPlayerExact(args[0]);

        if (target == null) {
            player.sendMessage("§cPlayer not found.");
            return true;
        }

        // Freezing an already frozen player gets its own reply instead of a repeated success
        // message and a second notice to the target.
        if (FreezeManager.isFrozen(target)) {
            player.sendMessage("§eThat player is already frozen.");
            return true;
        }

        // Freezing only adds the target's UUID to FreezeManager's set.
        FreezeManager.freeze(target);

        player.sendMessage("§a" + target.getName() + " has been frozen.");
        target.sendMessage("§cYou have been frozen by a staff member.");

        return true;
    }
}
