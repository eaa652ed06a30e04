// Stand-in for the Paper server API (org.bukkit): only what AlbeDex Core and the stand-in host call.
package org.bukkit.entity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.kyori.adventure.audience.Audience;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;
import net.kyori.adventure.title.Title;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.Statistic;
import org.bukkit.World;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;

/**
 * A connected player: an op holds every permission, anyone else none. Besides the API, it has the
 * actions a player takes (chat, click, move, ...), each firing its event and happening only when
 * the event is not cancelled. Everything it is told is kept in received() and printed.
 */
public class Player extends HumanEntity implements CommandSender, OfflinePlayer, Audience, InventoryHolder {

    private static final double MAX_HEALTH = 20;

    private final Server server;
    private final String name;
    private final boolean op;
    private final Inventory inventory;
    private final List<String> received = new ArrayList<>();
    private final Set<Player> hidden = new HashSet<>();
    private final List<PotionEffect> effects = new ArrayList<>();
    private final Map<Statistic, Integer> statistics = new EnumMap<>(Statistic.class);
    private Location location;
    private double health = MAX_HEALTH;
    private InventoryView view;
    private ItemStack cursor;
    private long firstPlayed;
    private long lastPlayed;

    public Player(Server server, String name, boolean op, Location location) {
        super(EntityType.PLAYER);
        this.server = server;
        this.name = name;
        this.op = op;
        this.location = location;
        this.inventory = new Inventory(this, 36, name);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean hasPermission(String permission) {
        // Unlike Bukkit, where permissions can be granted to non-ops and defaults apply, this stub
        // ignores the name: ops hold every permission, others none.
        return op;
    }

    public boolean isOnline() {
        return server.getOnlinePlayers().contains(this);
    }

    @Override
    public void sendMessage(String message) {
        received.add(message);
        Server.show("[" + name + "] " + message);
    }

    /**
     * Every message, title, action bar and sound this player got, in order.
     */
    public List<String> received() {
        return received;
    }

    @Override
    public void showTitle(Title title) {
        sendMessage("title: " + plain(title.title()) + " / " + plain(title.subtitle()));
    }

    @Override
    public void sendActionBar(Component message) {
        sendMessage("action bar: " + plain(message));
    }

    @Override
    public void playSound(net.kyori.adventure.sound.Sound sound) {
        sendMessage("sound: " + sound.name().value());
    }

    public void playSound(Location at, Sound sound, float volume, float pitch) {
        // Location, volume and pitch are ignored; the sound is only recorded as a message.
        sendMessage("sound: " + sound.key().value());
    }

    private static String plain(Component component) {
        return PlainTextComponentSerializer.plainText().serialize(component);
    }

    public boolean performCommand(String commandLine) {
        Server.show(name + " issued server command: /" + commandLine);
        return server.dispatchCommand(this, commandLine);
    }

    public void chat(String message) {
        // The chat event fires on the calling thread, not asynchronously as on a real server.
        if (fire(new AsyncPlayerChatEvent(this, message))) {
            server.getOnlinePlayers().forEach(player -> player.sendMessage("<" + name + "> " + message));
        } else {
            Server.show(name + "'s chat line was kept from public chat");
        }
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(Location to) {
        // Unlike Bukkit, no teleport event is fired, so nothing can cancel the trip and it always
        // returns true.
        World from = getWorld();
        location = to.clone();
        Server.show(name + " is now at " + location);
        if (from != to.getWorld()) {
            server.callEvent(new PlayerChangedWorldEvent(this));
        }
        return true;
    }

    public void move(double x, double y, double z) {
        PlayerMoveEvent event = new PlayerMoveEvent(this, getLocation(), new Location(getWorld(), x, y, z));
        if (fire(event)) {
            location = event.getTo();
            Server.show(name + " moved to " + location);
        } else {
            Server.show(name + "'s move was cancelled");
        }
    }

    public void usePortal(World.Environment environment) {
        PlayerPortalEvent event = new PlayerPortalEvent(this, server.getWorld(environment).getSpawnLocation());
        if (fire(event)) {
            teleport(event.getTo());
        } else {
            Server.show(name + "'s portal trip was cancelled");
        }
    }

    public void breakBlock(Material type) {
        Server.show(name + (fire(new BlockBreakEvent(new Block(type), this)) ? " broke " : " could not break ") + type);
    }

    public void placeBlock(Material type) {
        Server.show(name + (fire(new BlockPlaceEvent(new Block(type), this)) ? " placed " : " could not place ") + type);
    }

    public void kill(EntityType type) {
        LivingEntity victim = type.isHostile() ? new Monster(type) : new LivingEntity(type);
        victim.setKiller(this);
        server.callEvent(new EntityDeathEvent(victim));
        Server.show(name + " killed a " + type);
    }

    /**
     * Takes the damage unless the event is cancelled; at no health left the player dies, killed
     * by the given player or by nobody (null).
     */
    public void damage(EntityDamageEvent.DamageCause cause, double amount, Player killer) {
        // The event carries no damage amount, so unlike Bukkit's, handlers cannot read or change
        // it; only cancelling counts.
        EntityDamageEvent event = new EntityDamageEvent(cause);
        if (!fire(event)) {
            return;
        }
        setLastDamageCause(event);
        health = Math.max(0, health - amount);
        Server.show(name + " took " + amount + " " + cause + " damage; health " + health);
        if (health == 0) {
            setKiller(killer);
            server.callEvent(new PlayerDeathEvent(this));
            Server.show(name + " died");
        }
    }

    public void respawn() {
        health = MAX_HEALTH;
        server.callEvent(new PlayerRespawnEvent(this));
        Server.show(name + " respawned");
    }

    private boolean fire(Event event) {
        server.callEvent(event);
        return !event.isCancelled();
    }

    public void openInventory(Inventory top) {
        view = new InventoryView(top);
        Server.show(name + " opened \"" + top.getTitle() + "\"");
        for (int slot = 0; slot < top.getSize(); slot++) {
            ItemStack item = top.getItem(slot);
            // Filler panes are named " " to show nothing, so they are left out here too.
            if (item != null && !" ".equals(item.getItemMeta().getDisplayName())) {
                Server.show("  slot " + slot + ": " + item);
            }
        }
    }

    public void closeInventory() {
        if (view != null) {
            view = null;
            Server.show(name + " closed the inventory");
        }
    }

    /**
     * The open view, or null.
     */
    public InventoryView getOpenInventory() {
        return view;
    }

    /**
     * Clicks a raw slot of the open view: the top inventory's slots first, then the player's own.
     */
    public void click(int rawSlot, InventoryAction action) {
        if (view == null) {
            Server.show(name + " has no inventory open");
            return;
        }
        Inventory top = view.getTopInventory();
        Inventory clicked = rawSlot < top.getSize() ? top : inventory;
        int slot = rawSlot < top.getSize() ? rawSlot : rawSlot - top.getSize();
        if (!fire(new InventoryClickEvent(view, this, clicked, slot, action))) {
            Server.show(name + "'s click on slot " + rawSlot + " moved nothing");
            return;
        }
        ItemStack current = clicked.getItem(slot);
        int amount = current == null ? 0 : current.getAmount();
        switch (action) {
            case PICKUP_ALL, PICKUP_SOME -> cursor = take(clicked, slot, amount);
            // The cursor gets the larger half.
            case PICKUP_HALF -> cursor = take(clicked, slot, (amount + 1) / 2);
            case PICKUP_ONE -> cursor = take(clicked, slot, 1);
            // Dropped items leave the inventory.
            case DROP_ALL_SLOT -> take(clicked, slot, amount);
            case DROP_ONE_SLOT -> take(clicked, slot, 1);
            case PLACE_ALL, PLACE_ONE, PLACE_SOME -> {
                if (cursor == null) {
                    break;
                }
                int room = current == null ? cursor.getAmount() : current.getMaxStackSize() - amount;
                int put = action == InventoryAction.PLACE_ONE ? 1 : Math.min(cursor.getAmount(), room);
                if (current == null) {
                    clicked.setItem(slot, new ItemStack(cursor.getType(), put));
                } else {
                    current.setAmount(amount + put);
                }
                cursor = put == cursor.getAmount() ? null : new ItemStack(cursor.getType(), cursor.getAmount() - put);
            }
            case MOVE_TO_OTHER_INVENTORY -> {
                Inventory other = clicked == top ? inventory : top;
                // Unlike a real shift-click, the whole stack goes to the first empty slot without
                // merging into matching stacks.
                other.setItem(other.firstEmpty(), current);
                clicked.setItem(slot, null);
            }
            // Swaps move nothing here.
            default -> {
            }
        }
        Server.show(name + " clicked slot " + rawSlot + " (" + action + "); cursor: " + cursor);
    }

    /**
     * Takes that many items off a slot's stack, emptying the slot when none are left; an empty
     * slot gives null.
     */
    private static ItemStack take(Inventory inventory, int slot, int amount) {
        ItemStack stack = inventory.getItem(slot);
        if (stack == null) {
            return null;
        }
        stack.setAmount(stack.getAmount() - amount);
        if (stack.getAmount() == 0) {
            inventory.setItem(slot, null);
        }
        return new ItemStack(stack.getType(), amount);
    }

    public ItemStack getItemOnCursor() {
        return cursor;
    }

    public void setItemOnCursor(ItemStack item) {
        cursor = item;
        Server.show(name + " holds " + item + " on the cursor");
    }

    @Override
    public Inventory getInventory() {
        return inventory;
    }

    public void hidePlayer(JavaPlugin plugin, Player other) {
        // The plugin argument is ignored: one showPlayer from any plugin undoes every hide,
        // whereas Bukkit keeps the player hidden until each plugin that hid them shows them again.
        hidden.add(other);
        Server.show(name + " can no longer see " + other.getName());
    }

    public void showPlayer(JavaPlugin plugin, Player other) {
        hidden.remove(other);
        Server.show(name + " can see " + other.getName() + " again");
    }

    public boolean canSee(Player other) {
        return !hidden.contains(other);
    }

    public InetSocketAddress getAddress() {
        // Always the loopback address on port 25565, not the client's address.
        return new InetSocketAddress(InetAddress.getLoopbackAddress(), 25565);
    }

    public double getHealth() {
        return health;
    }

    public AttributeInstance getAttribute(Attribute attribute) {
        // The attribute is ignored: every attribute gives an instance with the fixed maximum
        // health of 20.
        return new AttributeInstance(MAX_HEALTH);
    }

    public int getFoodLevel() {
        // Always 20; unlike Bukkit, food never changes here.
        return 20;
    }

    public GameMode getGameMode() {
        // Always survival; unlike Bukkit, the game mode never changes here.
        return GameMode.SURVIVAL;
    }

    public int getPing() {
        // Always 0, unlike the measured latency Bukkit reports.
        return 0;
    }

    public boolean addPotionEffect(PotionEffect effect) {
        Server.show(name + " has " + effect.getType().getName() + " " + (effect.getAmplifier() + 1));
        // Every effect is appended, so two of one type are kept side by side, where Bukkit keeps a
        // single effect per type.
        return effects.add(effect);
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return effects;
    }

    public int getStatistic(Statistic statistic) {
        return statistics.getOrDefault(statistic, 0);
    }

    public void incrementStatistic(Statistic statistic) {
        statistics.merge(statistic, 1, Integer::sum);
    }

    public long getFirstPlayed() {
        return firstPlayed;
    }

    public long getLastPlayed() {
        return lastPlayed;
    }

    /**
     * Called by the host as the player joins and leaves.
     */
    public void markSeen() {
        lastPlayed = System.currentTimeMillis();
        if (firstPlayed == 0) {
            firstPlayed = lastPlayed;
        }
    }
}
