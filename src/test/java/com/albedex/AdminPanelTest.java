/*
 * Drives the admin panel as an operator would, by running /admin and clicking slots, then checks
 * the titles that open and the effect on worlds, players and the server. The panel's slots are 10
 * Time, 12 Weather, 14 World, 16 Server, 28 Player, 30 broadcast help, 32 an item that does
 * nothing and 40 close, and every manager has Back at 22. Each test gets a new server from
 * PluginTest, but WorldManager's switches are static and carry over, so they are reset after each
 * test.
 */
package com.albedex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.albedex.managers.WorldManager;

import java.util.Map;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class AdminPanelTest extends PluginTest {

    private static final String PANEL = "§c§lAlbeDex Admin Panel";

    @AfterEach
    void reopenWorlds() {
        // Without this reset, a test that disables the Nether would leave it disabled for the
        // tests that run after it.
        WorldManager.setNetherEnabled(true);
        WorldManager.setEndEnabled(true);
    }

    /**
     * Opens the admin panel through /admin, then the manager at the slot.
     */
    private Player manager(int slot) {
        // Joined as an operator, so the albedex.admin check passes.
        Player alice = op("Alice");
        alice.performCommand("admin");
        click(alice, slot);
        return alice;
    }

    @Test
    void panelOpensEveryManagerAndCloses() {
        Player alice = op("Alice");
        Map<Integer, String> managers = Map.of(10, "§6§lTime Manager", 12, "§b§lWeather Manager",
                14, "§a§lWorld Manager", 16, "§c§lServer Manager", 28, "§d§lPlayer Manager");

        // Map.of gives no fixed order, but each round reopens /admin, so the rounds do not depend
        // on one another.
        managers.forEach((slot, title) -> {
            alice.performCommand("admin");
            click(alice, slot);
            assertEquals(title, title(alice));
            click(alice, 22);
            assertEquals(PANEL, title(alice));
        });

        // Slot 32 does nothing, so the panel stays open.
        click(alice, 32);
        assertEquals(PANEL, title(alice));

        // The broadcast item closes the panel and answers with help text naming the /broadcast
        // syntax.
        click(alice, 30);
        assertNull(title(alice));
        assertTrue(last(alice).contains("/broadcast <message>"));

        // Reopened because the broadcast click closed the panel; slot 40 then closes it again.
        alice.performCommand("admin");
        click(alice, 40);
        assertNull(title(alice));
    }

    @Test
    void refusesWithoutPermissionAndIgnoresFiller() {
        Player bob = player("Bob");
        bob.performCommand("admin");
        assertNull(title(bob));
        // A player without the permission gets the refusal as their first message, and no menu
        // opens.
        assertEquals("§cYou do not have permission.", bob.received().get(0));

        Player alice = manager(10);
        int told = alice.received().size();
        // Slot 0 holds no action: the Time Manager stays open, no message arrives and the world's
        // time stays at 0.
        click(alice, 0);
        assertEquals("§6§lTime Manager", title(alice));
        assertEquals(told, alice.received().size());
        assertEquals(0, server.getWorlds().get(0).getTime());
    }

    @Test
    void timeManagerSetsEveryWorld() {
        // Slot 14 of the Time Manager is Night, which sets 13000 ticks in every world.
        click(manager(10), 14);
        for (World world : server.getWorlds()) {
            assertEquals(13000L, world.getTime());
        }
    }

    @Test
    void weatherManagerStartsAndClearsAStorm() {
        Player alice = manager(12);
        click(alice, 15);
        assertTrue(server.getWorlds().stream().allMatch(world -> world.hasStorm() && world.isThundering()));

        click(alice, 11);
        assertTrue(server.getWorlds().stream().noneMatch(world -> world.hasStorm() || world.isThundering()));
    }

    @Test
    void worldManagerBlocksAndReopensTheNether() {
        Player alice = manager(14);
        Player bob = player("Bob");

        click(alice, 11);
        // With the Nether off, the portal leaves Bob in the overworld and tells him why, while the
        // End stays reachable.
        bob.usePortal(World.Environment.NETHER);
        assertEquals("world", bob.getWorld().getName());
        assertTrue(bob.received().contains("§cThe Nether is currently disabled."));

        bob.usePortal(World.Environment.THE_END);
        assertEquals("world_the_end", bob.getWorld().getName());

        // Enable Nether at slot 10 lets the same portal work again.
        click(alice, 10);
        bob.usePortal(World.Environment.NETHER);
        assertEquals("world_nether", bob.getWorld().getName());
    }

    @Test
    void playerManagerSwitchesPvpAndTeleportsAll() {
        Player bob = player("Bob");
        // Bob is moved away first, so the later teleport to Alice shows in his location.
        bob.move(100, 70, -40);
        Player alice = manager(28);
        alice.move(5, 64, 5);

        click(alice, 13);
        assertTrue(server.getWorlds().stream().noneMatch(World::getPVP));
        assertTrue(bob.received().contains("§cPvP has been disabled by §eAlice"));

        click(alice, 15);
        assertEquals(alice.getLocation().toString(), bob.getLocation().toString());
    }

    @Test
    void serverManagerSavesAndStopsAfterConfirming() {
        Player alice = manager(16);

        click(alice, 11);
        for (World world : server.getWorlds()) {
            assertEquals(1, world.getSaves());
        }

        click(alice, 15);
        assertEquals("§4§lConfirm Stop", title(alice));
        // Cancel at 15 returns to the Server Manager without stopping.
        click(alice, 15);
        assertEquals("§c§lServer Manager", title(alice));

        // Stop, then Confirm: the server broadcasts the stop, saves the worlds a second time and
        // stops.
        click(alice, 15);
        click(alice, 11);
        assertTrue(alice.received().contains("§4§lSERVER STOPPING"));
        assertEquals(2, server.getWorlds().get(0).getSaves());
        assertTrue(server.isStopped());
    }

    @Test
    void serverManagerRestartsOnlyAfterConfirming() {
        Player alice = manager(16);

        click(alice, 13);
        assertEquals("§c§lConfirm Restart", title(alice));
        // Cancel leaves the server running.
        click(alice, 15);
        assertEquals("§c§lServer Manager", title(alice));
        assertFalse(server.isStopped());

        click(alice, 13);
        click(alice, 11);
        assertTrue(alice.received().contains("§c§l⚠ SERVER RESTART"));
        assertTrue(server.isStopped());
    }
}
