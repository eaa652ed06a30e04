/*
 * Checks start-up and the message helper: enabling writes config.yml, gives freeze a FreezeCommand
 * executor and leaves timeline.webhook empty, while MessageUtil.send prefixes and colours a
 * configured message and, for an unknown key, sends a red line naming it.
 */
package com.albedex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.albedex.commands.FreezeCommand;
import com.albedex.utils.MessageUtil;

import java.nio.file.Files;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class StartTest extends PluginTest {

    @Test
    void enableSavesTheConfigAndSetsTheExecutors() {
        assertTrue(Files.exists(dataFolder.resolve("config.yml")));
        assertInstanceOf(FreezeCommand.class, AlbeDexCore.getInstance().getCommand("freeze").getExecutor());
        assertEquals("", AlbeDexCore.getInstance().getConfig().getString("timeline.webhook"));
    }

    @Test
    void messagesTakeThePrefixAndColoursOrNameTheMissingPath() {
        Player alice = op("Alice");

        MessageUtil.send(alice, "report-sent");
        assertEquals("§8[§cAlbeDex§8] §r§aYour report has been sent to the staff.", alice.received().get(0));

        MessageUtil.send(alice, "no-such-message");
        // The missing-key line carries no prefix, unlike the one above, and is the second message
        // Alice received.
        assertEquals("§cMissing config message: no-such-message", alice.received().get(1));
    }
}
