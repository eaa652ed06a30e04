package com.albedex.timeline;

import com.albedex.AlbeDexCore;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class TimelineManager {

    /**
     * Pending timeline lines per player, filled by log and emptied by the flush task.
     */
    private static final HashMap<UUID, List<String>> queue = new HashMap<>();

    public static void log(Player player, String event) {

        // Lines for a null or offline player are dropped and never queued.
        if (player == null || !player.isOnline()) return;

        // Server-local wall-clock time, e.g. "14:05:09".
        String time = LocalTime.now()
                .format(DateTimeFormatter.ofPattern("HH:mm:ss"));

        queue.computeIfAbsent(player.getUniqueId(), k -> new ArrayList<>())
                .add("`" + time + "` • " + event);
    }

    // Periodically flushes each online player's queued events to Discord
    public static void start() {

        // 200 ticks, about 10 seconds, for both the first delay and the period. On the main thread,
        // where lines are logged, so none is added between sending and clearing.
        Bukkit.getScheduler().runTaskTimer(
                AlbeDexCore.getInstance(),
                () -> {

                    for (Player player : Bukkit.getOnlinePlayers()) {

                        List<String> events = queue.get(player.getUniqueId());
                        // Players with nothing queued get no message.
                        if (events == null || events.isEmpty()) continue;

                        StringBuilder message = new StringBuilder();

                        message.append("## 📜 ")
                                .append(player.getName())
                                .append("'s Timeline\n\n");

                        for (String s : events) {
                            message.append(s).append("\n");
                        }

                        DiscordWebhook.send(player, message.toString());

                        // Cleared after sending so each line goes out once. Queued lines wait in
                        // the map until a flush finds that player online.
                        events.clear();
                    }

                },
                200L,
                200L
        );
    }
}
