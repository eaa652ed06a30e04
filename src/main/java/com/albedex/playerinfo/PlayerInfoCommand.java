/*
 * Shows a staff member a snapshot of one online player as a block of chat lines. After the sender,
 * permission and target checks, it reads the rank from LuckPerms and live data from the Player
 * object. It adds the freeze and vanish flags from the two managers, then formats playtime and
 * join times. Nothing is stored; every value is read fresh on each call.
 */
package com.albedex.playerinfo;

import com.albedex.managers.FreezeManager;
import com.albedex.managers.VanishManager;

import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.luckperms.api.LuckPerms;
import net.luckperms.api.LuckPermsProvider;
import net.luckperms.api.cacheddata.CachedMetaData;
import net.luckperms.api.model.user.User;

import org.bukkit.Bukkit;
import org.bukkit.Statistic;
import org.bukkit.attribute.Attribute;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;

public class PlayerInfoCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!(sender instanceof Player staff)) {
            sender.sendMessage("Only players can use this command.");
            return true;
        }

        if (!staff.hasPermission("albedex.playerinfo")) {
            staff.sendMessage("§cYou do not have permission.");
            return true;
        }

        if (args.length != 1) {
            staff.sendMessage("§cUsage: /playerinfo <player>");
            return true;
        }

        // Only an online player whose name matches exactly is found; any other input gives null.
        Player target = Bukkit.getPlayerExact(args[0]);

        if (target == null) {
            staff.sendMessage("§cPlayer not found.");
            return true;
        }

        LuckPerms api = LuckPermsProvider.get();
        // A null user leaves the rank as "Unknown".
        User user = api.getUserManager().getUser(target.getUniqueId());

        String rank = "Unknown";

        if (user != null) {
            CachedMetaData meta = user.getCachedData().getMetaData();

            // A LuckPerms prefix is shown when one exists, and the primary group name is shown
            // otherwise.
            if (meta.getPrefix() != null) {
                rank = meta.getPrefix();
            } else {
                rank = user.getPrimaryGroup();
            }
        }

        // getAddress can return null, and then the IP stays "Unknown".
        InetSocketAddress address = target.getAddress();
        String ip = "Unknown";

        if (address != null) {
            ip = address.getAddress().getHostAddress();
        }

        double health = target.getHealth();
        // Max health is read from the MAX_HEALTH attribute, so it includes any modifiers on that
        // attribute.
        double maxHealth = target.getAttribute(Attribute.MAX_HEALTH).getValue();
        int ping = target.getPing();

        StringBuilder potions = new StringBuilder();

        if (target.getActivePotionEffects().isEmpty()) {
            potions.append("None");
        } else {
            // Amplifiers start at zero, so adding 1 gives the shown level: amplifier 1 prints as
            // "2".
            for (PotionEffect effect : target.getActivePotionEffects()) {
                potions.append(effect.getType().getName())
                        .append(" ")
                        .append(effect.getAmplifier() + 1)
                        .append(", ");
            }
            // Removes the trailing ", " after the last effect, so "SPEED 2, " becomes "SPEED 2".
            // This runs only when there is at least one effect.
            potions.setLength(potions.length() - 2);
        }

        // PLAY_ONE_MINUTE counts ticks, and 20 ticks make one second. For example, 90000 ticks
        // gives 4500 s, which is 1 h and (4500 % 3600) / 60 = 15 m. Leftover seconds are dropped.
        long ticks = target.getStatistic(Statistic.PLAY_ONE_MINUTE);
        long seconds = ticks / 20;

        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;

        staff.sendMessage("§8§m------------------------------------------------");
        staff.sendMessage("§c§l             PRO STUDIOS PLAYER INFO");
        staff.sendMessage("§8§m------------------------------------------------");

        staff.sendMessage("§7Player: §f" + target.getName());
        staff.sendMessage("§7UUID: §f" + target.getUniqueId());
        staff.sendMessage("§7IP Address: §f" + ip);
        staff.sendMessage("§7Rank: §f" + rank);

        staff.sendMessage("");

        // Health values are printed as raw doubles, for example "17.5 / 20.0".
        staff.sendMessage("§7Health: §c" + health + " / " + maxHealth + " ❤");
        staff.sendMessage("§7Food: §e" + target.getFoodLevel() + " 🍗");
        staff.sendMessage("§7Gamemode: §b" + target.getGameMode());
        staff.sendMessage("§7Ping: §a" + ping + "ms");

        staff.sendMessage("");

        staff.sendMessage("§7World: §f" + target.getWorld().getName());
        staff.sendMessage("§7Coordinates: §f"
                + target.getLocation().getBlockX() + ", "
                + target.getLocation().getBlockY() + ", "
                + target.getLocation().getBlockZ());

        staff.sendMessage("");

        // The colours are reversed between these two lines: a frozen Yes is red, while a vanished
        // Yes is green.
        staff.sendMessage("§7Frozen: " + (FreezeManager.isFrozen(target) ? "§cYes" : "§aNo"));
        staff.sendMessage("§7Vanished: " + (VanishManager.isVanished(target) ? "§aYes" : "§cNo"));
        staff.sendMessage("§7Potion Effects: §f" + potions);

        staff.sendMessage("");

        staff.sendMessage("§7Playtime: §6" + hours + "h " + minutes + "m");

        // getFirstPlayed and getLastPlayed are epoch milliseconds. SimpleDateFormat formats them
        // in the server's default time zone, with a new formatter made for each line.
        staff.sendMessage("§7First Joined: §f" +
                new SimpleDateFormat("dd MMM yyyy HH:mm")
                        .format(new Date(target.getFirstPlayed())));

        staff.sendMessage("§7Last Seen: §f" +
                new SimpleDateFormat("dd MMM yyyy HH:mm")
                        .format(new Date(target.getLastPlayed())));

        staff.sendMessage("§8§m------------------------------------------------");

        return true;
    }
}
