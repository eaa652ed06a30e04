package com.albedex;

import java.io.IOException;
import java.nio.file.Path;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryAction;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server and loads the plug-in from plugin.yml into a fresh data folder, as a
 * server does.
 */
public abstract class PluginTest {

    @TempDir
    protected Path dataFolder;

    protected Server server;

    @BeforeEach
    void startServer() throws IOException {
        server = new Server();
        beforeLoad();
        server.loadPlugin(dataFolder.toFile());
    }

    /**
     * Runs before the plug-in loads, to put files in its data folder.
     */
    protected void beforeLoad() throws IOException {
    }

    protected Player op(String name) {
        return server.join(name, true);
    }

    protected Player player(String name) {
        return server.join(name, false);
    }

    protected static void click(Player player, int slot) {
        player.click(slot, InventoryAction.PICKUP_ALL);
    }

    /**
     * The last thing the player was told.
     */
    protected static String last(Player player) {
        return player.received().get(player.received().size() - 1);
    }

    protected static String title(Player player) {
        return player.getOpenInventory() == null ? null : player.getOpenInventory().getTitle();
    }
}
