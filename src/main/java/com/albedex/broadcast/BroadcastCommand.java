/*
 * Sends a staff announcement to every online player as a title, an action bar and a sound, styled
 * from plugin config with built-in defaults. onCommand checks that the sender is a player holding
 * albedex.broadcast and that text was given. It reads every config value once per call, so edited
 * config takes effect on the next broadcast. It then loops over the online players, and replies to
 * the sender once the loop ends.
 */
package com.albedex.broadcast;

import com.albedex.AlbeDexCore;

import java.time.Duration;

import net.kyori.adventure.text.minimessage.MiniMessage;
import net.kyori.adventure.title.Title;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BroadcastCommand implements CommandExecutor {

    private final AlbeDexCore plugin;
    private final MiniMessage miniMessage = MiniMessage.miniMessage();

    public BroadcastCommand(AlbeDexCore plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            sender.sendMessage("Only players can use this command.");
            return true;
        }

        if (!player.hasPermission("albedex.broadcast")) {
            player.sendMessage("§cYou do not have permission.");
            return true;
        }

        if (args.length == 0) {
            player.sendMessage("§cUsage: /broadcast <message>");
            return true;
        }

        // Arguments are joined with single spaces, so ["Restart", "in", "5m"] becomes "Restart in
        // 5m". The text is placed inside MiniMessage markup further down, so any tags the sender
        // types are parsed as well.
        String message = String.join(" ", args);

        String titleRaw = plugin.getConfig().getString(
                "broadcast.title",
                "<gradient:#ff0000:#ffaa00>⚡ SERVER ANNOUNCEMENT ⚡</gradient>"
        );

        String actionBarRaw = plugin.getConfig().getString(
                "broadcast.actionbar",
                "<gradient:#55ffff:#ffffff>play.yourserver.net</gradient>"
        );

        // These three values are ticks, and each is turned into milliseconds at 50 ms per tick.
        // With the defaults 10/80/20, that gives 0.5 s, 4 s and 1 s.
        int fadeIn = plugin.getConfig().getInt("broadcast.fade-in", 10);
        int stay = plugin.getConfig().getInt("broadcast.stay", 80);
        int fadeOut = plugin.getConfig().getInt("broadcast.fade-out", 20);

        // The name must match a Bukkit Sound constant exactly, such as the default
        // UI_TOAST_CHALLENGE_COMPLETE.
        String soundName = plugin.getConfig().getString(
                "broadcast.sound",
                "UI_TOAST_CHALLENGE_COMPLETE"
        );

        for (Player online : plugin.getServer().getOnlinePlayers()) {
            // The title is rebuilt for each player, but it is the same for all of them, because
            // every input is fixed before the loop.
            Title broadcastTitle = Title.title(
                    miniMessage.deserialize(titleRaw),
                    miniMessage.deserialize("<white>" + message + "</white>"),
                    Title.Times.times(
                            Duration.ofMillis(fadeIn * 50L),
                            Duration.ofMillis(stay * 50L),
                            Duration.ofMillis(fadeOut * 50L)
                    )
            );

            online.showTitle(broadcastTitle);
            online.sendActionBar(miniMessage.deserialize(actionBarRaw));

            // Sound.valueOf throws IllegalArgumentException for an unknown name. Catching it skips
            // only the sound, since the title and action bar have already been sent.
            try {
                online.playSound(net.kyori.adventure.sound.Sound.sound(
                        Sound.valueOf(soundName),
                        net.kyori.adventure.sound.Sound.Source.MASTER,
                        1f,
                        1f
                ));
            } catch (IllegalArgumentException ignored) {
            }
        }

        player.sendMessage("§aBroadcast sent successfully.");
        return true;
    }
}
