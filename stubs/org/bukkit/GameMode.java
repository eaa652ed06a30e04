// Stand-in for the Paper server API (org.bukkit): only what AlbeDex Core and the stand-in host call.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
