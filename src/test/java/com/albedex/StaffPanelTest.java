/*
 * Exercises the staff side through the /staff panel, the chat freeze prompt, /invsee and the
 * report flow from /report to closing a report. The staff panel's slots are 10 vanish, 12 freeze
 * and 16 reports; a report's manage menu has 12 for the inventory, 13 for teleport and 16 to
 * close. Before each test Alice joins as an operator and Bob as a plain player, and the static
 * report list is emptied first so reports from earlier tests do not show.
 */
package com.albedex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.albedex.managers.FreezeManager;
import com.albedex.reports.ReportManager;
import com.albedex.reports.ReportsGUI;

import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StaffPanelTest extends PluginTest {

    /**
     * Prepended by MessageUtil to messages read from the message file; replies written directly in
     * code, such as the permission refusal, come without it.
     */
    private static final String PREFIX = "§8[§cAlbeDex§8] §r";

    private Player alice;
    private Player bob;

    @BeforeEach
    void joinStaffAndPlayer() {
        ReportManager.clearReports();
        alice = op("Alice");
        bob = player("Bob");
    }

    @Test
    void staffOpensThePanelOnlyForStaff() {
        bob.performCommand("staff");
        assertNull(title(bob));

        alice.performCommand("staff");
        assertEquals("§c§lAlbeDex Core", title(alice));
    }

    @Test
    void vanishHidesThenShowsAgain() {
        alice.performCommand("staff");
        // Vanish hides Alice from Bob and playerinfo reports the state; the second click reverses
        // both.
        click(alice, 10);
        assertFalse(bob.canSee(alice));
        assertEquals(PREFIX + "§aYou are now vanished.", last(alice));
        alice.performCommand("playerinfo Alice");
        assertTrue(alice.received().contains("§7Vanished: §aYes"));

        alice.performCommand("staff");
        click(alice, 10);
        assertTrue(bob.canSee(alice));
        alice.performCommand("playerinfo Alice");
        assertTrue(alice.received().contains("§7Vanished: §cNo"));
    }

    @Test
    void freezeAsksForANameInChat() {
        alice.performCommand("staff");
        click(alice, 12);
        assertNull(title(alice));

        // An unknown name is refused but keeps the prompt open, so the next line, Bob, still
        // freezes him.
        alice.chat("Nobody");
        assertEquals("§cPlayer not found.", last(alice));

        alice.chat("Bob");
        assertTrue(FreezeManager.isFrozen(bob));
        // The name typed for the prompt is consumed and never reaches other players, while later
        // chat is delivered as usual.
        assertFalse(bob.received().contains("<Alice> Bob"));

        alice.chat("hello");
        assertTrue(bob.received().contains("<Alice> hello"));
    }

    @Test
    void cancelEndsTheFreezePrompt() {
        alice.performCommand("staff");
        click(alice, 12);
        // Typing cancel ends the waiting state.
        alice.chat("cancel");
        assertEquals("§cFreeze cancelled.", last(alice));
        assertFalse(FreezeManager.isWaiting(alice));
    }

    @Test
    void invseeOpensTheTargetsOwnInventory() {
        bob.performCommand("invsee Alice");
        assertEquals("§cYou do not have permission.", last(bob));

        alice.performCommand("invsee");
        assertEquals(PREFIX + "§cUsage: /invsee <player>", last(alice));

        alice.performCommand("invsee Bob");
        // assertSame shows the staff member gets Bob's live inventory object itself.
        assertSame(bob.getInventory(), alice.getOpenInventory().getTopInventory());
    }

    @Test
    void reportIsListedManagedAndClosed() {
        Player carol = player("Carol");
        // Without a reason the report is refused.
        carol.performCommand("report Bob");
        assertEquals(PREFIX + "§cUsage: /report <player> <reason>", last(carol));

        carol.performCommand("report Bob flying around");
        assertEquals(PREFIX + "§aYour report has been sent to the staff.", last(carol));

        alice.performCommand("staff");
        click(alice, 16);
        assertEquals("§c§lReports", title(alice));
        // The list item shows the reporter and the reason, a blank line and the action hint, while
        // the reported player's name goes into the manage menu's title.
        assertEquals(List.of("§7Reporter: §fCarol", "§7Reason: §fflying around", "", "§eClick to manage report"),
                alice.getOpenInventory().getTopInventory().getItem(0).getItemMeta().getLore());

        click(alice, 0);
        assertEquals("§cManage: Bob", title(alice));
        // Bob moves first, so the teleport at slot 13 shows in Alice's location.
        bob.move(-20, 70, 3);
        click(alice, 13);
        assertEquals(bob.getLocation().toString(), alice.getLocation().toString());

        ReportsGUI.open(alice);
        click(alice, 0);
        click(alice, 12);
        assertSame(bob.getInventory(), alice.getOpenInventory().getTopInventory());

        ReportsGUI.open(alice);
        click(alice, 0);
        // Closing removes the report from the open list, so the reopened list is empty at slot 0.
        click(alice, 16);
        assertEquals("§aReport closed.", last(alice));
        assertTrue(ReportManager.getOpenReports().isEmpty());
        ReportsGUI.open(alice);
        assertNull(alice.getOpenInventory().getTopInventory().getItem(0));
    }

    @Test
    void aFrozenPlayerCannotMoveUntilUnfrozen() {
        alice.performCommand("freeze Bob");
        // While Bob is frozen the move is cancelled and he stays at 0, 64, 0; after unfreeze the
        // same move succeeds.
        bob.move(10, 64, 0);
        assertEquals("world 0.0, 64.0, 0.0", bob.getLocation().toString());

        alice.performCommand("unfreeze Bob");
        bob.move(10, 64, 0);
        assertEquals("world 10.0, 64.0, 0.0", bob.getLocation().toString());
    }
}
