// Stand-in for the Paper server API (org.bukkit): only what AlbeDex Core and the stand-in host call.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

/**
 * A plug-in as the host loads it from its plugin.yml.
 */
public abstract class JavaPlugin {

    private Server server;
    private File dataFolder;
    private FileConfiguration config;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    /**
     * Creates plugin.yml's main class, gives it its commands and data folder (plugins/<name>/
     * when none is given), then enables it.
     */
    @SuppressWarnings("unchecked")
    public static JavaPlugin load(Server server, File dataFolder) {
        try (InputStream in = resource("plugin.yml")) {
            Map<String, Object> description = new Yaml().load(in);
            String name = (String) description.get("name");
            JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"))
                    .getDeclaredConstructor().newInstance();
            plugin.server = server;
            plugin.dataFolder = dataFolder != null ? dataFolder : new File("plugins", name);
            ((Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of()))
                    .forEach((command, info) -> plugin.commands.put(command,
                            new PluginCommand(info == null ? "/" + command : (String) info.get("usage"))));
            Server.show("Enabling " + name + " v" + description.get("version"));
            plugin.onEnable();
            return plugin;
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load the plug-in", e);
        }
    }

    private static InputStream resource(String name) {
        return JavaPlugin.class.getClassLoader().getResourceAsStream(name);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    /**
     * A command that plugin.yml declares, or null.
     */
    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            config = FileConfiguration.load(configFile());
        }
        return config;
    }

    /**
     * Copies the plug-in's own config.yml into the data folder, unless one is there already.
     */
    public void saveDefaultConfig() {
        Path file = configFile();
        if (Files.exists(file)) {
            return;
        }
        try (InputStream in = resource("config.yml")) {
            Files.createDirectories(file.getParent());
            Files.copy(in, file);
            Server.show("Saved the default config to " + file);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot save " + file, e);
        }
    }

    private Path configFile() {
        return dataFolder.toPath().resolve("config.yml");
    }
}
