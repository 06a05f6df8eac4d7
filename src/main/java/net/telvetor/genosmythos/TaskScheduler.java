/*
 * Runs Runnables a given number of server ticks later. schedule queues a task with its countdown.
 * In each server tick's END phase every countdown drops by one, and tasks at zero or below then
 * run and leave the queue. Server stopping empties the queue.
 */
package net.telvetor.genosmythos;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TaskScheduler {
    private static final Queue<ScheduledTask> TASKS = new ConcurrentLinkedQueue<>();

    public static void schedule(Runnable runnable, int delayTicks) {
        TASKS.add(new ScheduledTask(runnable, delayTicks));
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        // The decrement comes before the check, so a delay of 100 runs at the END of the 100th
        // tick, and a delay of 0 or less runs on the next one.
        TASKS.forEach(task -> task.ticks--);
        TASKS.removeIf(task -> {
            if (task.ticks <= 0) {
                task.runnable.run();
                return true;
            }
            return false;
        });
    }

    // The queue is static, so tasks of a stopped server must not reach the next one in this JVM.
    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        TASKS.clear();
    }

    private static class ScheduledTask {
        final Runnable runnable;
        int ticks;

        ScheduledTask(Runnable runnable, int ticks) {
            this.runnable = runnable;
            this.ticks = ticks;
        }
    }
}
