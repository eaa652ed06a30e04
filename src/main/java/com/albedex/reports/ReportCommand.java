/*
 * Files a report from the sender against an online player, with the words after the name as the
 * reason, and confirms it to the sender. The report is stored by the two players' UUIDs through
 * ReportManager.
 */
package com.albedex.reports;

import com.albedex.utils.MessageUtil;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Any player may report an online player; staff see the report in the Reports menu.
 */
public class ReportCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!(sender instanceof Player player)) {
            sender.sendMessage("Only players can use this command.");
            return true;
        }

        // A name alone is refused, so every stored report has a reason of at least one word.
        if (args.length < 2) {
            MessageUtil.send(player, "report-usage");
            return true;
        }

        Player target = Bukkit.getPlayerExact(args[0]);

        if (target == null) {
            player.sendMessage("§cPlayer not found.");
            return true;
        }

        // For /report Bob flying around, args are Bob, flying and around, so the reason becomes
        // flying around, joined with single spaces.
        String reason = String.join(" ", Arrays.copyOfRange(args, 1, args.length));

        ReportManager.addReport(new Report(player.getUniqueId(), target.getUniqueId(), reason));

        MessageUtil.send(player, "report-sent");

        return true;
    }
}
