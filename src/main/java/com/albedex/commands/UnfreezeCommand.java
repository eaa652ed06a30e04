/*
 * Handles /unfreeze. It runs the same checks in the same order as /freeze, then removes the target
 * from FreezeManager's frozen set. Both the staff member and the target are told when it succeeds.
 */
package com.albedex.commands;

import com.albedex.managers.FreezeManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Mirror of FreezeCommand, under the same albedex.freeze permission.
 */
public class UnfreezeCommand implements CommandExecutor {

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

        // Exactly one argument is accepted: the target's name.
        if (args.length != 1) {
            player.sendMessage("§cUsage: /unfreeze <player>");
            return true;
        }

        // Only an online player whose name matches exactly is found; any other input gives null.
        Player target = Bukkit.getPlayerExact(args[0]);

        if (target == null) {
            player.sendMessage("§cPlayer not found.");
            return true;
        }

        // A player who is not frozen gets a warning, so the success message is sent only when a
        // freeze was actually removed.
        if (!FreezeManager.isFrozen(target)) {
            player.sendMessage("§eThat player is not frozen.");
            return true;
        }

        FreezeManager.unfreeze(target);

        player.sendMessage("§a" + target.getName() + " has been unfrozen.");
        target.sendMessage("§aYou have been unfrozen.");

        return true;
    }
}
