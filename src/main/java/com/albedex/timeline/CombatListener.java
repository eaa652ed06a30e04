/*
 * Records kills and deaths. onDeath credits the player who killed any living entity: a player
 * victim counts as a player kill, and any other victim counts as a mob kill in both PlayerStats
 * and ActivityTracker. For those other victims the log line's icon depends on whether the victim
 * is a Monster. onPlayerDeath counts the dead player's death and logs a cause picked from the last
 * damage event.
 */
package com.albedex.timeline;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

public class CombatListener implements Listener {

    // ----------------------------
    // PLAYER / MOB KILLS
    // ----------------------------

    @EventHandler
    public void onDeath(EntityDeathEvent event) {

        LivingEntity entity = event.getEntity();

        Player killer = entity.getKiller();

        // Deaths with no player killer, such as a mob dying from fall damage, count nothing here.
        if (killer == null) {
            return;
        }

        // Player Kill
        if (entity instanceof Player victim) {

            // Reaching this point the victim is a player; the return below keeps it out of the
            // mob-kill count.
            PlayerStats.addPlayerKill(killer.getUniqueId());
            ActivityTracker.addPlayerKill(killer);

            TimelineManager.log(
                    killer,
                    "⚔ Killed player **" + victim.getName() + "**"
            );

            return;
        }

        // Hostile Mob
        if (entity instanceof Monster) {

            PlayerStats.addMobKill(killer.getUniqueId());
            ActivityTracker.addMobKill(killer);

            TimelineManager.log(
                    killer,
                    "🧟 Killed **" +
                            entity.getType().name().replace("_", " ") +
                            "**"
            );

            return;
        }

        // Any other living entity
        PlayerStats.addMobKill(killer.getUniqueId());
        ActivityTracker.addMobKill(killer);

        TimelineManager.log(
                killer,
                "🐄 Killed **" +
                        entity.getType().name().replace("_", " ") +
                        "**"
        );
    }

    // ----------------------------
    // DEATH CAUSES
    // ----------------------------

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {

        // Fired only once the player has died, so a cancelled hit or a totem counts no death.
        Player player = event.getEntity();

        PlayerStats.addDeath(player.getUniqueId());
        ActivityTracker.addDeath(player);

        String cause;

        // The damage that killed the player; none recorded gives the plain death line.
        EntityDamageEvent lastDamage = player.getLastDamageCause();

        // A null last damage maps to CUSTOM, which has no case and falls through to the plain
        // line.
        switch (lastDamage == null ? EntityDamageEvent.DamageCause.CUSTOM : lastDamage.getCause()) {

            case LAVA -> cause = "🌋 Died in Lava";

            // Standing in fire and burning on after leaving it give the same line.
            case FIRE, FIRE_TICK -> cause = "🔥 Burned to Death";

            case VOID -> cause = "⬛ Fell into the Void";

            case FALL -> cause = "🪂 Died from Fall Damage";

            case DROWNING -> cause = "🌊 Drowned";

            case ENTITY_ATTACK -> cause = "⚔ Was killed";

            case PROJECTILE -> cause = "🏹 Shot to Death";

            case ENTITY_EXPLOSION, BLOCK_EXPLOSION -> cause = "💥 Blew Up";

            // Causes without a case, e.g. suffocation or starvation, also give "☠ Died".
            default -> cause = "☠ Died";
        }

        TimelineManager.log(
                player,
                cause
        );
    }
}
