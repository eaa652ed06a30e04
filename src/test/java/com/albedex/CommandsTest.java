/*
 * Runs the freeze, unfreeze, playerinfo and broadcast commands as players would, then checks what
 * each party is told and what state changes. Alice joins as an operator and Bob as a plain player,
 * so permission refusals come from Bob's side.
 */
package com.albedex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.albedex.managers.FreezeManager;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import standin.LuckPermsStandIn;

class CommandsTest extends PluginTest {

    @Test
    void freezeFreezesAndTellsBoth() {
        Player alice = op("Alice");
        Player bob = player("Bob");

        alice.performCommand("freeze Bob");

        assertTrue(FreezeManager.isFrozen(bob));
        assertTrue(alice.received().contains("§aBob has been frozen."));
        assertTrue(bob.received().contains("§cYou have been frozen by a staff member."));

        // A second freeze is refused with its own message and tells Bob nothing new, so he still
        // has exactly one message.
        alice.performCommand("freeze Bob");
        assertEquals("§eThat player is already frozen.", last(alice));
        assertEquals(1, bob.received().size());
    }

    @Test
    void unfreezeReleasesAndRefusesThePlayerNotFrozen() {
        Player alice = op("Alice");
        Player bob = player("Bob");
        alice.performCommand("freeze Bob");

        alice.performCommand("unfreeze Bob");
        assertFalse(FreezeManager.isFrozen(bob));
        assertEquals("§aYou have been unfrozen.", last(bob));

        // Unfreezing a player who is not frozen is refused instead of repeating the release.
        alice.performCommand("unfreeze Bob");
        assertEquals("§eThat player is not frozen.", last(alice));
    }

    @Test
    void commandsRefuseInOrderPermissionUsageAndTarget() {
        Player alice = op("Alice");
        Player bob = player("Bob");

        // The three refusals come from permission, a missing argument and an unknown player,
        // following the order of the checks.
        bob.performCommand("freeze Alice");
        assertEquals("§cYou do not have permission.", last(bob));
        assertFalse(FreezeManager.isFrozen(alice));

        alice.performCommand("freeze");
        assertEquals("§cUsage: /freeze <player>", last(alice));

        alice.performCommand("playerinfo Carol");
        assertEquals("§cPlayer not found.", last(alice));
    }

    @Test
    void playerInfoShowsRankAndFrozen() {
        Player alice = op("Alice");
        Player bob = player("Bob");

        alice.performCommand("playerinfo Bob");
        assertTrue(alice.received().contains("§7Rank: §fdefault"));
        assertTrue(alice.received().contains("§7Frozen: §aNo"));

        // After Bob is given a prefix, his shown rank changes from default to that prefix, and the
        // freeze now shows as Yes.
        LuckPermsStandIn.setPrefix(bob.getUniqueId(), "[VIP]");
        alice.performCommand("freeze Bob");
        alice.performCommand("playerinfo Bob");
        assertTrue(alice.received().contains("§7Rank: §f[VIP]"));
        assertTrue(alice.received().contains("§7Frozen: §cYes"));
    }

    @Test
    void broadcastReachesEveryOnlinePlayer() {
        Player alice = op("Alice");
        Player bob = player("Bob");

        // The double space is gone in the title, so the message words are joined with single
        // spaces. Every online player, sender included, gets the title, the action bar and the
        // sound.
        alice.performCommand("broadcast Hello  world");

        for (Player online : new Player[] {alice, bob}) {
            assertTrue(online.received().contains("title: ⚡ SERVER ANNOUNCEMENT ⚡ / Hello world"));
            assertTrue(online.received().contains("action bar: play.yourserver.net"));
            assertTrue(online.received().contains("sound: ui_toast_challenge_complete"));
        }
        assertEquals("§aBroadcast sent successfully.", last(alice));

        // With no words, the command answers with its usage line.
        alice.performCommand("broadcast");
        assertEquals("§cUsage: /broadcast <message>", last(alice));
    }
}
