// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraftforge.event.server;

import net.minecraftforge.eventbus.api.Event;

/** Posted when the server begins to stop, before its players are saved. */
public class ServerStoppingEvent extends Event {}
