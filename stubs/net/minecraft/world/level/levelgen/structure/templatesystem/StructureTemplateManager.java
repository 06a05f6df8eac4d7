// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.kyori.adventure.nbt.BinaryTag;
import net.kyori.adventure.nbt.BinaryTagIO;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** Reads data/<ns>/structures/<path>.nbt (gzipped NBT: palette and blocks). */
public class StructureTemplateManager {
    private final Map<ResourceLocation, StructureTemplate> templates = new HashMap<>();

    public StructureTemplate m_230359_(ResourceLocation id) { return templates.computeIfAbsent(id, StructureTemplateManager::read); }

    private static StructureTemplate read(ResourceLocation id) {
        StructureTemplate template = new StructureTemplate();
        Path file = ModLoader.dataFiles("structures", ".nbt").get(id);
        if (file == null) return template;
        try (InputStream in = Files.newInputStream(file)) {
            CompoundBinaryTag root = BinaryTagIO.unlimitedReader().read(in, BinaryTagIO.Compression.GZIP);
            List<BlockState> palette = root.getList("palette").stream().map(tag -> {
                // Palette block state properties are ignored and only the block name is read,
                // unlike Minecraft.
                Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(((CompoundBinaryTag) tag).getString("Name")));
                return (block == null ? Blocks.f_50016_ : block).m_49966_();
            }).toList();
            // Only blocks are read; the template's entities and size are not, unlike Minecraft.
            for (BinaryTag tag : root.getList("blocks")) {
                CompoundBinaryTag entry = (CompoundBinaryTag) tag;
                ListBinaryTag pos = entry.getList("pos");
                template.blocks.put(new BlockPos(pos.getInt(0), pos.getInt(1), pos.getInt(2)), palette.get(entry.getInt("state")));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return template;
    }
}
