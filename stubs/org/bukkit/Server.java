// Stand-in for the Paper server API (org.bukkit): only what AlbeDex Core and the stand-in host call.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.block.Block;
import org.bukkit.block.Container;
import org.bukkit.block.DoubleChest;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

import standin.LuckPermsStandIn;

/**
 * The host: three worlds, the players, the plug-in it loaded and the clock. Every effect it has is
 * printed.
 */
public class Server {

    private static final PrintStream OUT = new PrintStream(System.out, true, StandardCharsets.UTF_8);

    private final List<World> worlds = List.of(
            new World("world", World.Environment.NORMAL),
            new World("world_nether", World.Environment.NETHER),
            new World("world_the_end", World.Environment.THE_END));
    // Everyone who has joined, by name, so a player who comes back is the same player.
    private final Map<String, Player> known = new LinkedHashMap<>();
    private final List<Player> online = new ArrayList<>();
    private final Map<Material, Container> containers = new EnumMap<>(Material.class);
    private final DoubleChest largeChest = new DoubleChest();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private JavaPlugin plugin;
    private boolean stopped;

    public Server() {
        Bukkit.setServer(this);
        // plugin.yml depends on LuckPerms, which registers itself before the plug-in loads.
        LuckPermsStandIn.register();
    }

    public static void show(String text) {
        OUT.println(ChatColor.stripColor(text));
    }

    /**
     * Loads the plug-in that plugin.yml names, with its data folder (null for plugins/<name>/).
     */
    public JavaPlugin loadPlugin(File dataFolder) {
        plugin = JavaPlugin.load(this, dataFolder);
        return plugin;
    }

    public Player join(String name, boolean op) {
        Player player = known.computeIfAbsent(name,
                key -> new Player(this, key, op, worlds.get(0).getSpawnLocation()));
        online.add(player);
        player.markSeen();
        show(name + " joined the game" + (op ? " (op)" : ""));
        callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(Player player) {
        // The player is still online while the quit event runs, as on a server.
        callEvent(new PlayerQuitEvent(player));
        online.remove(player);
        player.markSeen();
        show(player.getName() + " left the game");
    }

    /**
     * Advances the clock, counting play time and running the tasks due.
     */
    public void advance(long ticks) {
        for (long i = 0; i < ticks && !stopped; i++) {
            online.forEach(player -> player.incrementStatistic(Statistic.PLAY_ONE_MINUTE));
            scheduler.tick();
        }
        show("Advanced " + ticks + " ticks");
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        PluginCommand command = plugin == null ? null : plugin.getCommand(words[0]);
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(command.getUsage());
        }
        return true;
    }

    public void callEvent(Event event) {
        pluginManager.callEvent(event);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public List<World> getWorlds() {
        return worlds;
    }

    public World getWorld(World.Environment environment) {
        return worlds.stream().filter(world -> world.getEnvironment() == environment).findFirst().orElseThrow();
    }

    /**
     * The one container block of this type, with whatever it holds.
     */
    public Container getContainer(Material type) {
        return containers.computeIfAbsent(type, key -> new Container(new Block(key)));
    }

    /**
     * The one large chest, with whatever it holds.
     */
    public DoubleChest getLargeChest() {
        return largeChest;
    }

    public Collection<Player> getOnlinePlayers() {
        return List.copyOf(online);
    }

    public Player getPlayerExact(String name) {
        return online.stream().filter(player -> player.getName().equals(name)).findFirst().orElse(null);
    }

    public Player getPlayer(UUID id) {
        return online.stream().filter(player -> player.getUniqueId().equals(id)).findFirst().orElse(null);
    }

    public OfflinePlayer getOfflinePlayer(UUID id) {
        return known.values().stream().filter(player -> player.getUniqueId().equals(id))
                .map(OfflinePlayer.class::cast).findFirst().orElse(() -> null);
    }

    public int broadcastMessage(String message) {
        online.forEach(player -> player.sendMessage(message));
        return online.size();
    }

    public void savePlayers() {
        show("Saved " + online.size() + " players");
    }

    public boolean isStopped() {
        return stopped;
    }

    /**
     * Stops the server once, disabling the plug-in.
     */
    public void shutdown() {
        if (stopped) {
            return;
        }
        stopped = true;
        show("Server shutting down");
        if (plugin != null) {
            plugin.onDisable();
        }
    }
}
