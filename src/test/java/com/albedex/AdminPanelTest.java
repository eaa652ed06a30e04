package com.albedex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.albedex.admin.ServerMenu;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class AdminPanelTest extends PluginTest {

    @Test
    void serverManagerSavesAndStopsAfterConfirming() {
        Player alice = op("Alice");
        ServerMenu.open(alice);

        click(alice, 11);
        for (World world : server.getWorlds()) {
            assertEquals(1, world.getSaves());
        }

        click(alice, 15);
        assertEquals("§4§lConfirm Stop", title(alice));
        assertFalse(server.isStopped());

        click(alice, 11);
        assertTrue(alice.received().contains("§4§lSERVER STOPPING"));
        assertEquals(2, server.getWorlds().get(0).getSaves());
        assertTrue(server.isStopped());
    }
}
