/*
 * Checks the timeline feature through what the plug-in actually posts: WebhookReceiver collects
 * each webhook body, and the tests act as players, advance the host's clock and read the posts
 * back. Field 0 of a post's first embed names the player and field 1 holds the text, which
 * activity, timeline and lastSummary reduce to plain lines. Lines flush every 200 ticks and
 * activity summaries every 12000.
 */
package com.albedex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.WebhookReceiver;

/**
 * Posts go to the stand-in webhook receiver, which timeline.webhook points at; each body is kept.
 */
class TimelineTest extends PluginTest {

    /**
     * Opening of every activity-summary text; timeline and lastSummary use it to tell summaries
     * apart from timeline text, which starts with a ## heading.
     */
    private static final String SUMMARY = "📊 **10 Minute Activity**";

    /**
     * The receiver adds to this from its own thread while the test thread reads it; a
     * copy-on-write list lets both happen without locking.
     */
    private final List<Map<String, Object>> posts = new CopyOnWriteArrayList<>();
    private HttpServer webhook;

    @Override
    protected void beforeLoad() throws IOException {
        // Port 0 lets the system pick a free port; the real one is read back from the server's
        // address for the URL below.
        webhook = WebhookReceiver.listen(0, posts::add);
        // Written before the plug-in loads, so its timeline.webhook points at this receiver
        // instead of the empty default that StartTest checks.
        Files.writeString(dataFolder.resolve("config.yml"),
                "timeline:\n  webhook: \"http://localhost:" + webhook.getAddress().getPort() + "/hook\"\n");
    }

    @AfterEach
    void stopWebhook() {
        webhook.stop(0);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> embed(Map<String, Object> post) {
        return ((List<Map<String, Object>>) post.get("embeds")).get(0);
    }

    @SuppressWarnings("unchecked")
    private static String field(Map<String, Object> post, int index) {
        List<Map<String, Object>> fields = (List<Map<String, Object>>) embed(post).get("fields");
        return (String) fields.get(index).get("value");
    }

    /**
     * The activity of each post for the player, in order.
     */
    private List<String> activity(Player player) {
        return posts.stream().filter(post -> field(post, 0).equals(player.getName()))
                .map(post -> field(post, 1)).toList();
    }

    /**
     * The player's posted timeline lines, without their times.
     */
    private List<String> timeline(Player player) {
        // Splitting at a newline followed by a backtick keeps each time-stamped entry whole, even
        // one with a second line of its own; skip(1) drops the heading. For example "`12:00:01` •
        // 🟢 Joined the server" plus newline becomes "🟢 Joined the server" once the text through
        // the bullet is cut and strip removes the newline.
        return activity(player).stream().filter(text -> !text.startsWith(SUMMARY))
                .flatMap(text -> Arrays.stream(text.split("\n(?=`)")).skip(1))
                .map(line -> line.substring(line.indexOf("• ") + 2).strip()).toList();
    }

    private String lastSummary(Player player) {
        List<String> summaries = activity(player).stream().filter(text -> text.startsWith(SUMMARY)).toList();
        // With no summary yet for the player, get(-1) throws IndexOutOfBoundsException.
        return summaries.get(summaries.size() - 1);
    }

    @Test
    void newLinesArePostedTogetherEvery200Ticks() {
        Player alice = player("Alice");
        alice.breakBlock(Material.DIAMOND_ORE);

        // One tick short of the 200-tick flush, nothing has been sent yet.
        server.advance(199);
        assertTrue(posts.isEmpty());
        server.advance(1);

        assertEquals(1, posts.size());
        assertEquals("📜 Player Timeline", embed(posts.get(0)).get("title"));
        assertTrue(field(posts.get(0), 1).matches("## 📜 Alice's Timeline\n\n"
                + "`\\d\\d:\\d\\d:\\d\\d` • 🟢 Joined the server\n"
                + "`\\d\\d:\\d\\d:\\d\\d` • ⛏ Broke \\*\\*DIAMOND ORE\\*\\*\n"
                + "`\\d\\d:\\d\\d:\\d\\d` • 💎 Found Diamond Ore\n"));

        server.advance(200);
        assertEquals(1, posts.size());
    }

    @Test
    void activitySummaryCoversTenMinutesThenStartsOver() {
        Player alice = player("Alice");
        Player bob = player("Bob");
        Inventory chest = server.getContainer(Material.CHEST).getInventory();
        chest.setItem(0, new ItemStack(Material.DIAMOND, 5));

        // The first distance sample, at tick 20, is where walking starts to count.
        server.advance(20);
        // From spawn at 0, 64, 0 this is a 30 by 40 step on the flat: sqrt(900 + 1600) = 50
        // blocks.
        alice.move(30, 64, 40);
        alice.breakBlock(Material.STONE);
        alice.placeBlock(Material.TNT);
        alice.openInventory(chest);
        // The summary's Items Taken: 5 matches the 5 diamonds put in slot 0 above.
        click(alice, 0);
        alice.kill(EntityType.ZOMBIE);
        // 20 damage from Alice kills Bob, so Alice gets the player kill and Bob the death.
        bob.damage(DamageCause.ENTITY_ATTACK, 20, alice);
        // Brings the total to 12000 ticks, ten minutes at 20 ticks a second, when the summary is
        // due.
        server.advance(12000 - 20);

        assertTrue(lastSummary(alice).endsWith("👤 Player: **Alice**\n\n🚶 Distance: 50 blocks\n⛏ Broken: 1\n"
                + "🧱 Placed: 1\n📦 Containers: 1\n📥 Items Taken: 5\n📤 Items Stored: 0\n"
                + "🧟 Mob Kills: 1\n⚔ Player Kills: 1\n☠ Deaths: 0"));
        assertTrue(lastSummary(bob).endsWith("⚔ Player Kills: 0\n☠ Deaths: 1"));

        server.advance(12000);
        assertTrue(lastSummary(alice).endsWith("🚶 Distance: 0 blocks\n⛏ Broken: 0\n🧱 Placed: 0\n"
                + "📦 Containers: 0\n📥 Items Taken: 0\n📤 Items Stored: 0\n"
                + "🧟 Mob Kills: 0\n⚔ Player Kills: 0\n☠ Deaths: 0"));
    }

    @Test
    void leavingQueuesTheSessionSummaryUntilTheNextFlushOnline() {
        Player alice = player("Alice");
        alice.kill(EntityType.COW);
        alice.damage(DamageCause.FALL, 20, null);
        alice.respawn();
        server.quit(alice);

        // With Alice gone nobody is online, so the quit's lines and session summary stay queued.
        server.advance(200);
        assertTrue(posts.isEmpty());

        // The host keeps players by name, so this rejoin brings back the same player.
        server.join("Alice", false);
        server.advance(200);
        List<String> lines = timeline(alice);
        assertEquals("🔴 Left the server", lines.get(4));
        assertTrue(lines.get(5).contains("📊 **SESSION SUMMARY**"));
        assertTrue(lines.get(5).contains("⚔ Mob Kills: **1**\n🗡 Player Kills: **0**\n💀 Deaths: **1**"));
        assertEquals("🟢 Joined the server", lines.get(6));
    }

    @Test
    void deathsLogTheirCause() {
        Player alice = player("Alice");
        // 5 lava damage alone is not lethal and logs no line; the next 15 bring it to 20 and kill.
        alice.damage(DamageCause.LAVA, 5, null);
        alice.damage(DamageCause.LAVA, 15, null);
        alice.respawn();
        alice.damage(DamageCause.FALL, 20, null);
        alice.respawn();
        // Starvation has no line of its own, so it logs the plain death line.
        alice.damage(DamageCause.STARVATION, 20, null);
        alice.respawn();
        // Another plug-in's protection cancels a lethal hit, so the player lives.
        server.getPluginManager().registerEvents(new Protection(), AlbeDexCore.getInstance());
        alice.damage(DamageCause.LAVA, 20, null);
        server.advance(200);

        assertEquals(List.of("🟢 Joined the server", "🌋 Died in Lava", "🪦 Respawned",
                "🪂 Died from Fall Damage", "🪦 Respawned", "☠ Died", "🪦 Respawned"), timeline(alice));
    }

    public static class Protection implements Listener {

        @EventHandler
        public void onDamage(EntityDamageEvent event) {
            event.setCancelled(true);
        }
    }

    @Test
    void portalsLogTheWorldEntered() {
        Player alice = player("Alice");
        alice.usePortal(World.Environment.NETHER);
        alice.usePortal(World.Environment.THE_END);
        server.advance(200);

        assertEquals(List.of("🟢 Joined the server", "🔥 Entered the Nether", "🌌 Entered the End"), timeline(alice));
    }

    @Test
    void containerClicksLogWhatMoved() {
        Player alice = player("Alice");
        alice.openInventory(server.getContainer(Material.BARREL).getInventory());
        // Cursor holds 5 logs: PLACE_ONE stores 1, PLACE_ALL the other 4, PICKUP_HALF takes 3 of
        // the 5, rounding up.
        alice.setItemOnCursor(new ItemStack(Material.OAK_LOG, 5));
        alice.click(0, InventoryAction.PLACE_ONE);
        alice.click(0, InventoryAction.PLACE_ALL);
        alice.click(0, InventoryAction.PICKUP_HALF);
        alice.click(0, InventoryAction.HOTBAR_SWAP);
        alice.click(0, InventoryAction.DROP_ONE_SLOT);
        // A click in the player's own inventory is not a container's.
        alice.click(27, InventoryAction.PLACE_ALL);
        // Only 63 more fit on the slot's stack of 1; the one left goes into the large chest.
        alice.setItemOnCursor(new ItemStack(Material.OAK_LOG, 64));
        alice.click(0, InventoryAction.PLACE_SOME);
        // A large chest's holder is the double chest, not a block.
        alice.openInventory(server.getLargeChest().getInventory());
        // Slot 53 is the last of the 54; the expected lines name CHEST, not the inventory title
        // LARGE_CHEST.
        alice.click(53, InventoryAction.PLACE_ALL);
        server.advance(200);

        // Each store or take gives two entries, one with the block name in capitals and one naming
        // the container on a second line; that line has no time stamp, so timeline keeps it in the
        // same entry.
        assertEquals(List.of("🟢 Joined the server",
                "📤 Put **1x Oak Log** into **BARREL**", "📤 Stored **1x Oak Log**\n📦 Into **Barrel**",
                "📤 Put **4x Oak Log** into **BARREL**", "📤 Stored **4x Oak Log**\n📦 Into **Barrel**",
                "📥 Took **3x Oak Log** from **BARREL**", "📥 Took **3x Oak Log**\n📦 From **Barrel**",
                "🔄 Swapped items in **BARREL**", "🗑 Dropped **1x Oak Log** while using **BARREL**",
                "📤 Put **63x Oak Log** into **BARREL**", "📤 Stored **63x Oak Log**\n📦 Into **Barrel**",
                "📤 Put **1x Oak Log** into **CHEST**", "📤 Stored **1x Oak Log**\n📦 Into **Chest**"),
                timeline(alice));
    }
}
