/*
 * Opens the menu it was given when a player holding the given permission runs the command. Console
 * senders and players without the permission get a refusal instead. Any arguments are ignored.
 */
package com.albedex.commands;

import java.util.function.Consumer;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Opens one menu for a player who holds its permission; /admin and /staff are both this.
 */
public class MenuCommand implements CommandExecutor {

    private final String permission;
    /**
     * Called with the player only after both checks pass, for example AdminMenu::open for /admin.
     */
    private final Consumer<Player> menu;

    public MenuCommand(String permission, Consumer<Player> menu) {
        this.permission = permission;
        this.menu = menu;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!(sender instanceof Player player)) {
            sender.sendMessage("Only players can use this command.");
            return true;
        }

        // Checked on every run, so a permission removed while the player is online takes effect on
        // the next command.
        if (!player.hasPermission(permission)) {
            player.sendMessage("§cYou do not have permission.");
            return true;
        }

        menu.accept(player);

        return true;
    }
}
