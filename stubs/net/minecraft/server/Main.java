// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/** The dedicated server's start: loads the mods, starts the server with one player, and runs typed lines as that player's commands. */
public class Main {
    public static void main(String[] args) throws Exception {
        ModLoader.load(Dist.DEDICATED_SERVER);
        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = server.joinPlayer("Player");
        System.out.println("Server started; Player joined the overworld. Type a command (e.g. genosmythos singularity).");
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line);
            } catch (Exception ignored) {
                // The console closed.
            }
        });
        reader.setDaemon(true);
        reader.start();
        while (reader.isAlive() || !lines.isEmpty()) {
            long start = System.currentTimeMillis();
            for (String line; (line = lines.poll()) != null; ) {
                if (!line.isBlank()) server.runCommand(player, line.trim());
            }
            server.tick();
            Thread.sleep(Math.max(0, 50 - (System.currentTimeMillis() - start)));
        }
        server.stop();
    }
}
