// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.server;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistry;

/** The server: its levels, data registries, commands and ticks. */
public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final DamageSources damageSources;
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    /** Each player's save, by name, written when they leave. */
    private final Map<String, CompoundTag> savedPlayers = new HashMap<>();
    /** The lines sent to the console. */
    public final List<Component> console = new ArrayList<>();

    public MinecraftServer() {
        ForgeRegistry<DamageType> damageTypes = new ForgeRegistry<>(DamageSources.REGISTRY);
        // Only these three damage types are built in here; the host registers many more, such as
        // fall and in_fire, so looking up any other vanilla name finds nothing.
        for (String name : List.of("generic", "magic", "player_attack")) damageTypes.register(new ResourceLocation(name), new DamageType(name));
        ModLoader.dataFiles("damage_type", ".json").forEach((id, file) ->
                damageTypes.register(id, new DamageType(read(file).get("message_id").getAsString())));
        registryAccess.put(DamageSources.REGISTRY, damageTypes);
        damageSources = new DamageSources(damageTypes);
        addLevel(Level.f_46428_, new ResourceLocation("plains"));
        // Only the overworld and nether exist here; the host also creates the end, so m_129880_
        // with the end key gives null in this stub.
        addLevel(Level.f_46429_, new ResourceLocation("nether_wastes"));
        ModLoader.dataFiles("dimension", ".json").forEach((id, file) -> addLevel(ResourceKey.m_135785_(Registries.f_256858_, id),
                new ResourceLocation(read(file).getAsJsonObject("generator").getAsJsonObject("settings").get("biome").getAsString())));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
    }

    /** A data file read as one JSON object. */
    static com.google.gson.JsonObject read(java.nio.file.Path file) {
        try (Reader reader = Files.newBufferedReader(file)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void addLevel(ResourceKey<Level> key, ResourceLocation biome) {
        ServerLevel level = new ServerLevel(this, key, ResourceKey.m_135785_(Registries.f_256952_, biome));
        levels.put(key, level);
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
    }

    public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); }
    public Collection<ServerLevel> getAllLevels() { return levels.values(); }
    public ServerAdvancementManager m_129889_() { return advancements; }
    public RegistryAccess registryAccess() { return registryAccess; }
    public DamageSources damageSources() { return damageSources; }

    public void m_213846_(Component message) {
        console.add(message);
        System.out.println(message.getString());
    }

    /** A player joins, at the overworld's spawn: a new object, loaded from their save when they have left before. */
    public ServerPlayer joinPlayer(String name) {
        ServerLevel overworld = m_129880_(Level.f_46428_);
        ServerPlayer player = new ServerPlayer(this, overworld, name);
        // Saves live only in this in-memory map and are lost when the process ends, unlike the
        // host, which reads and writes player data files on disk.
        if (savedPlayers.containsKey(name)) player.load(savedPlayers.get(name));
        player.m_6034_(overworld.m_220360_().m_123341_() + 0.5, overworld.m_220360_().m_123342_(), overworld.m_220360_().m_123343_() + 0.5);
        overworld.m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** A player leaves: saved, then taken out of its level. */
    public void leavePlayer(ServerPlayer player) {
        savedPlayers.put(player.m_7755_().getString(), player.save());
        player.m_9236_().removeEntity(player);
    }

    /** Stops: posts Forge's ServerStoppingEvent; no tick runs after it. */
    public void stop() {
        // Only the event is posted here; unlike the host, nothing is saved and no player is
        // disconnected.
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent());
    }

    /** Runs a typed command line as the player; what it sends back goes to the player. */
    public void runCommand(ServerPlayer player, String line) {
        try {
            commands.execute(line.startsWith("/") ? line.substring(1) : line, new CommandSourceStack(player));
        } catch (CommandSyntaxException e) {
            player.m_213846_(Component.m_237113_(e.getMessage()));
        }
    }

    /** One server tick. */
    public void tick() {
        levels.values().forEach(Level::advanceTime);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (ServerLevel level : List.copyOf(levels.values())) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
            level.tickEntities();
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
}
