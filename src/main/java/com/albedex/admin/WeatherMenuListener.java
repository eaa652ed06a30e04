/*
 * Changes the weather in every loaded world from the item clicked in the view titled "Weather
 * Manager", reports the change to the clicker and plays a click sound for each recognised item.
 * Rain is a storm without thunder, and a thunderstorm needs both flags set.
 */
package com.albedex.admin;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class WeatherMenuListener
        implements Listener {

    @EventHandler
    public void onClick(
            InventoryClickEvent event
    ) {

        if (!(
                event.getWhoClicked()
                        instanceof Player player)) return;

        if (!event.getView()
                .getTitle()
                .equals(
                        "§b§lWeather Manager"
                )) return;

        event.setCancelled(true);

        if (event.getCurrentItem() == null)
            return;
        if (event.getCurrentItem().getType()
                == Material.AIR) return;

        switch (event.getCurrentItem().getType()) {

            case YELLOW_STAINED_GLASS -> {

                for (World world : Bukkit.getWorlds()) {

                    // Both flags are cleared so that neither rain nor thunder carries on.
                    world.setStorm(false);
                    world.setThundering(false);
                    // The duration is in ticks. At 20 ticks a second, 999999 ticks is about 50000
                    // seconds, nearly 14 hours of clear weather.
                    world.setClearWeatherDuration(999999);
                }

                player.sendMessage(
                        "§aWeather set to Clear."
                );
            }

            case WATER_BUCKET -> {

                for (World world : Bukkit.getWorlds()) {

                    world.setStorm(true);
                    // Thunder is switched off explicitly, so choosing rain during a thunderstorm
                    // also ends the thunder.
                    world.setThundering(false);
                }

                player.sendMessage(
                        "§bWeather set to Rain."
                );
            }

            case TRIDENT -> {

                for (World world : Bukkit.getWorlds()) {

                    world.setStorm(true);
                    world.setThundering(true);
                }

                player.sendMessage(
                        "§cThunderstorm started."
                );
            }

            case ARROW -> {

                AdminMenu.open(player);
            }

            default -> {
                // Unmatched items such as filler panes leave here without a sound. The arrow is
                // matched and does play it.
                return;
            }
        }

        player.playSound(
                player.getLocation(),
                Sound.UI_BUTTON_CLICK,
                1,
                1
        );
    }
}
