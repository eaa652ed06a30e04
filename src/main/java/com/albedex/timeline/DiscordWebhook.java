/*
 * Posts one message to a Discord webhook per call. send queues an asynchronous Bukkit task that
 * reads the URL from the timeline.webhook config key. The task fills a JSON embed template with
 * the escaped player name, the escaped action text and the current time, and POSTs it. Any
 * failure, from a bad URL to an error reply, is printed and dropped.
 */
package com.albedex.timeline;

import com.albedex.AlbeDexCore;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Instant;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class DiscordWebhook {

    public static void send(Player player, String action) {

        Bukkit.getScheduler().runTaskAsynchronously(
                AlbeDexCore.getInstance(),
                () -> {

                    try {

                        // Read on each send rather than kept here.
                        String webhook = AlbeDexCore
                                .getInstance()
                                .getConfig()
                                .getString("timeline.webhook");

                        // A missing or blank key sends nothing, which leaves the feature off.
                        if (webhook == null || webhook.isBlank()) {
                            return;
                        }

                        URL url = new URL(webhook);

                        HttpURLConnection connection =
                                (HttpURLConnection) url.openConnection();

                        connection.setRequestMethod("POST");

                        connection.setRequestProperty(
                                "Content-Type",
                                "application/json"
                        );

                        // Needed before getOutputStream, which otherwise refuses to give a body
                        // stream.
                        connection.setDoOutput(true);

                        String json = """
                        {
                          "username":"AlbeDex Timeline",
                          "avatar_url":"https://i.imgur.com/VX6K6Sk.png",
                          "embeds":[
                            {
                              "title":"📜 Player Timeline",
                              "color":16711680,
                              "fields":[
                                {
                                  "name":"👤 Player",
                                  "value":"%PLAYER%",
                                  "inline":true
                                },
                                {
                                  "name":"📌 Activity",
                                  "value":"%ACTION%",
                                  "inline":false
                                }
                              ],
                              "footer":{
                                "text":"AlbeDex Core"
                              },
                              "timestamp":"%TIME%"
                            }
                          ]
                        }
                        """;

                        // The placeholders are replaced by plain text search, so the values are
                        // escaped first to keep quotes and newlines from breaking the JSON;
                        // Instant.toString gives the time in ISO-8601 UTC form.
                        json = json
                                .replace("%PLAYER%", escape(player.getName()))
                                .replace("%ACTION%", escape(action))
                                .replace("%TIME%", Instant.now().toString());

                        try (OutputStream os = connection.getOutputStream()) {

                            os.write(
                                    json.getBytes(
                                            StandardCharsets.UTF_8
                                    )
                            );
                        }

                        // Reading the response completes the request; for an error status
                        // getInputStream throws, which lands in the catch.
                        connection.getInputStream().close();

                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
        );
    }

    private static String escape(String text) {

        // Backslashes go first; if quotes were escaped first, their added backslashes would be
        // doubled, e.g. a"b would end as a\\"b instead of a\"b.
        return text.replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\n", "\\n");

    }
}
