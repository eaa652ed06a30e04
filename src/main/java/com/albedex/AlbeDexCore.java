/*
 * Starts the plug-in. onEnable publishes the running instance and writes the default config if
 * none exists. It then binds each command name to its executor, registers every event listener
 * against this plug-in and starts the timer-driven trackers last. Commands, menus and listeners
 * share no state here: they meet through static managers such as FreezeManager, VanishManager,
 * WorldManager and ReportManager, and through the inventory titles that menus set and listeners
 * match.
 */
package com.albedex;

import com.albedex.admin.AdminMenu;
import com.albedex.admin.AdminMenuListener;
import com.albedex.admin.PlayerMenuListener;
import com.albedex.admin.ServerMenuListener;
import com.albedex.admin.TimeMenuListener;
import com.albedex.admin.WeatherMenuListener;
import com.albedex.admin.WorldMenuListener;
import com.albedex.broadcast.BroadcastCommand;
import com.albedex.commands.FreezeCommand;
import com.albedex.commands.InvseeCommand;
import com.albedex.commands.MenuCommand;
import com.albedex.commands.UnfreezeCommand;
import com.albedex.gui.StaffGUI;
import com.albedex.gui.StaffGUIListener;
import com.albedex.listeners.ChatListener;
import com.albedex.listeners.FreezeListener;
import com.albedex.listeners.PortalListener;
import com.albedex.playerinfo.PlayerInfoCommand;
import com.albedex.reports.ReportCommand;
import com.albedex.reports.ReportsListener;
import com.albedex.timeline.ActivityTracker;
import com.albedex.timeline.BlockListener;
import com.albedex.timeline.ChestListener;
import com.albedex.timeline.CombatListener;
import com.albedex.timeline.InventoryMoveListener;
import com.albedex.timeline.MovementTracker;
import com.albedex.timeline.TimelineListener;
import com.albedex.timeline.TimelineManager;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's start: plugin.yml names this class, and the server enables it once.
 */
public class AlbeDexCore extends JavaPlugin {

    /**
     * Stays null until onEnable assigns it, so callers such as VanishManager, which passes it to
     * hidePlayer and showPlayer, need the plug-in enabled first.
     */
    private static AlbeDexCore instance;

    public static AlbeDexCore getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        // Assigned before anything else, so constructors and handlers reached from the rest of
        // this method can already call getInstance.
        instance = this;

        // Copies the bundled config.yml into the data folder only when no file is there yet, so an
        // edited config is kept across restarts.
        saveDefaultConfig();

        // Each name must be declared in plugin.yml; otherwise getCommand returns null and enabling
        // stops with an exception at that call.
        getCommand("freeze").setExecutor(new FreezeCommand());
        getCommand("unfreeze").setExecutor(new UnfreezeCommand());
        getCommand("playerinfo").setExecutor(new PlayerInfoCommand());
        getCommand("broadcast").setExecutor(new BroadcastCommand(this));
        // One MenuCommand class serves both menus with a different permission node and open
        // method: /admin needs albedex.admin and opens AdminMenu, and /staff needs albedex.staff
        // and opens StaffGUI.
        getCommand("admin").setExecutor(new MenuCommand("albedex.admin", AdminMenu::open));
        getCommand("staff").setExecutor(new MenuCommand("albedex.staff", StaffGUI::open));
        getCommand("invsee").setExecutor(new InvseeCommand());
        getCommand("report").setExecutor(new ReportCommand());

        for (Listener listener : new Listener[] {
                new ChatListener(),
                new FreezeListener(),
                new StaffGUIListener(),
                new PortalListener(),
                new AdminMenuListener(),
                new TimeMenuListener(),
                new WeatherMenuListener(),
                new WorldMenuListener(),
                new ServerMenuListener(),
                new PlayerMenuListener(),
                new ReportsListener(),
                new TimelineListener(),
                new BlockListener(),
                new ChestListener(),
                new InventoryMoveListener(),
                new CombatListener()
        }) {
            // The listeners are registered with this plug-in as their owner, so the server drops
            // them when the plug-in is disabled.
            getServer().getPluginManager().registerEvents(listener, this);
        }

        // The timeline flush, the 10-minute summary and the distance sampling run on timers.
        TimelineManager.start();
        ActivityTracker.start();
        MovementTracker.start();
    }
}
