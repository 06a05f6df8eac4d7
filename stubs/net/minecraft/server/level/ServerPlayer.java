// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public final MinecraftServer f_8924_;
    private final PlayerAdvancements advancements;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.f_8924_ = server;
        this.advancements = new PlayerAdvancements(this);
    }

    public PlayerAdvancements m_8960_() { return advancements; }

    @Override public void onInventoryChanged() { advancements.inventoryChanged(); }

    /** Moves the player into the level, at the position and rotation. */
    public void m_8999_(ServerLevel level, double x, double y, double z, float yaw, float pitch) {
        m_9236_().removeEntity(this);
        setLevel(level);
        m_6034_(x, y, z);
        setRot(yaw, pitch);
        level.m_7967_(this);
    }
}
