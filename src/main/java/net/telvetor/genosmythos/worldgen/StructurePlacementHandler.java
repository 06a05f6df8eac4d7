/*
 * On each server-side level load, checks whether the level's dimension key is
 * genosmythos:the_singularity and, if so, places the wither_ruin template at one of four fixed
 * corners chosen at random. A saved flag, fetched through StructurePlacedFlag.get, records a
 * successful placement so later loads skip it. That flag is only set when placement reports
 * success. StructurePlacedFlag stores the boolean under the "Placed" tag key.
 */
package net.telvetor.genosmythos.worldgen;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "genosmythos")
public class StructurePlacementHandler {

    @SubscribeEvent
    public static void onWorldLoad(LevelEvent.Load event) {
        // Client-side levels return here, so placement and the saved flag are only touched on the
        // server.
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) return;

        ResourceKey<Level> dimension = serverLevel.m_46472_();
        ResourceLocation singularityKey = new ResourceLocation("genosmythos", "the_singularity");

        // Every dimension other than the singularity id does nothing.
        if (dimension.m_135782_().equals(singularityKey)) {
            placeWitherRuin(serverLevel);
        }
    }

    private static void placeWitherRuin(ServerLevel level) {
        StructurePlacedFlag flag = StructurePlacedFlag.get(level);

        if (flag.placed) return; // Already placed once

        // === Pick a random position ===
        int[][] possibleCoords = {
                {500, 1, 500},
                {-500, 1, -500},
                {500, 1, -500},
                {-500, 1, 500}
        };

        // The draw is bounded by the array length and picks one corner; for example, index 2 gives
        // (500, 1, -500).
        int index = level.m_213780_().m_188503_(possibleCoords.length);
        int[] coords = possibleCoords[index];
        BlockPos pos = new BlockPos(coords[0], coords[1], coords[2]);

        // === Load structure ===
        StructureTemplateManager manager = level.m_215082_();
        ResourceLocation structureRL = new ResourceLocation("genosmythos", "wither_ruin");
        StructureTemplate template = manager.m_230359_(structureRL);
        StructurePlaceSettings settings = new StructurePlaceSettings();

        // === Place structure ===
        boolean success = template.m_230328_(level, pos, pos, settings, level.m_213780_(), 2);
        // A false result leaves placed unset, so the next load of this dimension tries again,
        // possibly at a different corner.
        if (success) {
            flag.placed = true;
            flag.m_77762_(); // mark data dirty
        }
    }

    // === Saved Data ===
    public static class StructurePlacedFlag extends SavedData {

        /**
         * Key under which get stores and looks up this flag.
         */
        public static final String ID = "genosmythos_wither_ruin_placed";

        public boolean placed = false;

        public static StructurePlacedFlag get(ServerLevel level) {
            // Passes load for stored data and the no-argument constructor for a fresh flag, whose
            // placed starts false.
            return level.m_8895_().m_164861_(StructurePlacedFlag::load, StructurePlacedFlag::new, ID);
        }

        public static StructurePlacedFlag load(CompoundTag tag) {
            StructurePlacedFlag data = new StructurePlacedFlag();
            // Must use the same "Placed" key that m_7176_ writes.
            data.placed = tag.m_128471_("Placed");
            return data;
        }

        @Override
        public CompoundTag m_7176_(CompoundTag tag) {
            tag.m_128379_("Placed", placed);
            return tag;
        }
    }
}
