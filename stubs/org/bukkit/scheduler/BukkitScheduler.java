// Stand-in for the Paper server API (org.bukkit): only what AlbeDex Core and the stand-in host call.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Runs tasks at their ticks as the host advances time. "Async" tasks run on the tick too, so a
 * run is repeatable; a task with no delay runs within the tick that asks for it, or at the next
 * tick when asked for between ticks.
 */
public class BukkitScheduler {

    private static final class Task {
        private final Runnable runnable;
        private final long period;
        private long due;

        private Task(Runnable runnable, long due, long period) {
            this.runnable = runnable;
            this.due = due;
            this.period = period;
        }
    }

    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
        tasks.add(new Task(task, currentTick, 0));
    }

    public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.add(new Task(task, currentTick + delay, period));
    }

    /**
     * Moves the clock one tick on and runs every task due by then, with those they add for it.
     */
    public void tick() {
        currentTick++;
        List<Task> due;
        while (!(due = tasks.stream().filter(task -> task.due <= currentTick).toList()).isEmpty()) {
            for (Task task : due) {
                if (task.period > 0) {
                    task.due += task.period;
                } else {
                    tasks.remove(task);
                }
                task.runnable.run();
            }
        }
    }
}
