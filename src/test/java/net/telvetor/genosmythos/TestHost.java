package net.telvetor.genosmythos;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/** Loads the mod through the stand-in's loader and starts a server with one joined player, as the host does. */
public final class TestHost {
    public final MinecraftServer server;
    public final ServerPlayer player;

    private TestHost() {
        ModLoader.load(Dist.DEDICATED_SERVER);
        server = new MinecraftServer();
        player = server.joinPlayer("Dev");
    }

    public static TestHost start() {
        return new TestHost();
    }

    public ServerLevel overworld() {
        return server.m_129880_(Level.f_46428_);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }
}
