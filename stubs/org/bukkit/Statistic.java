// Stand-in for the Paper server API (org.bukkit): only what AlbeDex Core and the stand-in host call.
package org.bukkit;

public enum Statistic {
    // Counts ticks played, whatever the name says.
    PLAY_ONE_MINUTE
}
