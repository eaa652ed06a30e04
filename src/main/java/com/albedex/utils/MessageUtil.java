/*
 * Sends configured chat messages with the configured prefix and turns & colour codes into colour.
 */
package com.albedex.utils;

import com.albedex.AlbeDexCore;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class MessageUtil {

    public static void send(CommandSender sender, String path) {

        // With no prefix set, the message is sent without one.
        String prefix = AlbeDexCore.getInstance()
                .getConfig()
                .getString("prefix", "");

        String message = AlbeDexCore.getInstance()
                .getConfig()
                .getString("messages." + path);

        // A missing key sends a red notice naming the path, without the prefix.
        if (message == null) {
            sender.sendMessage(ChatColor.RED + "Missing config message: " + path);
            return;
        }

        sender.sendMessage(color(prefix + message));
    }

    public static String color(String text) {
        // For example, "&aHi" becomes "Hi" shown in green.
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
