// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.server.level;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();
    private final StructureTemplateManager structures = new StructureTemplateManager();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, ResourceKey<Biome> defaultBiome) {
        super(dimension, defaultBiome, false, server);
    }

    public DimensionDataStorage m_8895_() { return dataStorage; }
    public StructureTemplateManager m_215082_() { return structures; }
    /**
     * Spawn is fixed at 0, 64, 0 here; the host takes it from the level's data.
     */
    public BlockPos m_220360_() { return new BlockPos(0, 64, 0); }

    @Override
    public List<ServerPlayer> m_6907_() { return m_45976_(ServerPlayer.class, EVERYWHERE); }
}
