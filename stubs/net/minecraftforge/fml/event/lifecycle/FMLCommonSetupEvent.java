// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public void enqueueWork(Runnable runnable) { work.add(runnable); }

    /** The loader runs the enqueued work once every listener has seen the event. */
    public void runWork() { work.forEach(Runnable::run); }
}
