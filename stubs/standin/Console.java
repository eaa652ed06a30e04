// The stand-in server's console: not part of the plug-in. It starts the stand-in Paper server with
// the plug-in, then reads one action a line, for the players and the world, from standard input.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Each input line is split into at most three words: a player's name, an action and the rest, or
 * else "tick" and a count, so a line either acts for a named online player or moves the clock. The
 * Paper console instead runs each line as a server command from the console sender, and its ticks
 * pass on their own rather than when a line asks for them.
 */
public final class Console {

    private static final String FORMS = "Lines: <name> join [op] | <name> quit | <name> /<command> | "
            + "<name> chat <text> | <name> click <slot> [action] | <name> open chest|barrel|large_chest | "
            + "<name> cursor <material> <amount> | <name> break|place <material> | "
            + "<name> kill <entity type>|<player> | <name> hurt <cause> <amount> | <name> respawn | "
            + "<name> move <x> <y> <z> | <name> portal nether|the_end|normal | "
            + "<name> effect <type> <amplifier> | <name> prefix <text> | tick <ticks>";

    private Console() {
    }

    /**
     * Runs until the end of input or until the plug-in shuts the server down.
     */
    public static void main(String[] args) throws IOException {
        Server server = new Server();
        server.loadPlugin(null);
        Server.show(FORMS);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; !server.isStopped() && (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            Server.show("> " + line);
            try {
                run(server, line);
            } catch (RuntimeException e) {
                Server.show("Can't read that line (" + e.getMessage() + "). " + FORMS);
            }
        }
        server.shutdown();
    }

    private static void run(Server server, String line) {
        String[] words = line.split(" +", 3);
        if (words[0].equals("tick")) {
            server.advance(Long.parseLong(words[1]));
            return;
        }
        if (words[1].equals("join")) {
            server.join(words[0], line.endsWith(" op"));
            return;
        }
        Player player = server.getPlayerExact(words[0]);
        if (player == null) {
            throw new IllegalArgumentException(words[0] + " is not online");
        }
        if (words[1].startsWith("/")) {
            player.performCommand(line.substring(line.indexOf('/') + 1));
            return;
        }
        String rest = words.length > 2 ? words[2] : "";
        String[] a = rest.split(" +");
        switch (words[1]) {
            case "quit" -> server.quit(player);
            case "chat" -> player.chat(rest);
            case "click" -> player.click(Integer.parseInt(a[0]),
                    a.length > 1 ? InventoryAction.valueOf(upper(a[1])) : InventoryAction.PICKUP_ALL);
            case "open" -> player.openInventory(a[0].equals("large_chest") ? server.getLargeChest().getInventory()
                    : server.getContainer(Material.valueOf(upper(a[0]))).getInventory());
            case "cursor" -> player.setItemOnCursor(new ItemStack(Material.valueOf(upper(a[0])), Integer.parseInt(a[1])));
            case "break" -> player.breakBlock(Material.valueOf(upper(a[0])));
            case "place" -> player.placeBlock(Material.valueOf(upper(a[0])));
            case "kill" -> {
                Player victim = server.getPlayerExact(a[0]);
                if (victim != null) {
                    victim.damage(EntityDamageEvent.DamageCause.ENTITY_ATTACK, victim.getHealth(), player);
                } else {
                    player.kill(EntityType.valueOf(upper(a[0])));
                }
            }
            case "hurt" -> player.damage(EntityDamageEvent.DamageCause.valueOf(upper(a[0])), Double.parseDouble(a[1]), null);
            case "respawn" -> player.respawn();
            case "move" -> player.move(Double.parseDouble(a[0]), Double.parseDouble(a[1]), Double.parseDouble(a[2]));
            case "portal" -> player.usePortal(World.Environment.valueOf(upper(a[0])));
            case "effect" -> player.addPotionEffect(new PotionEffect(PotionEffectType.valueOf(upper(a[0])), Integer.parseInt(a[1])));
            case "prefix" -> LuckPermsStandIn.setPrefix(player.getUniqueId(), rest);
            default -> throw new IllegalArgumentException("no action " + words[1]);
        }
    }

    private static String upper(String word) {
        return word.toUpperCase(Locale.ROOT);
    }
}
