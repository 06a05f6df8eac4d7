/*
 * Holds a deferred biome register for the mod id with one entry, singularity, built by
 * SingularityBiome::create; once Genosmythos attaches it to the mod bus, SINGULARITY.get()
 * resolves.
 */
package net.telvetor.genosmythos;

import net.telvetor.genosmythos.biome.SingularityBiome;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBiomes {
    public static final DeferredRegister<Biome> BIOMES = DeferredRegister.create(ForgeRegistries.BIOMES, Genosmythos.MOD_ID);

    public static final RegistryObject<Biome> SINGULARITY = BIOMES.register("singularity",
            SingularityBiome::create);

    public static void register(IEventBus eventBus) {
        BIOMES.register(eventBus);
    }
}
