// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraftforge.eventbus.api;

public class Event {
}
