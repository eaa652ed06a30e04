// Stand-in for the Paper server API (org.bukkit): only what AlbeDex Core and the stand-in host call.
package org.bukkit;

/**
 * A player the server may have seen; the name is null for one it never has.
 */
public interface OfflinePlayer {

    String getName();
}
