// Stand-in for the Paper server API (org.bukkit): only what AlbeDex Core and the stand-in host call.
package org.bukkit.command;

public interface CommandExecutor {

    /**
     * Returns false to have the command's usage line sent to the sender.
     */
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
