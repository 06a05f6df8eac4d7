// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    /** Every registry, in the order the loader fires their registry events. */
    public static final Map<ResourceKey<?>, ForgeRegistry<?>> ALL = new LinkedHashMap<>();

    /**
     * Only these eight registries get a RegisterEvent, unlike Forge, which has many more, so a
     * DeferredRegister for any other key never binds and its objects throw on get.
     */
    public static final ForgeRegistry<Block> BLOCKS = make("block");
    public static final ForgeRegistry<Item> ITEMS = make("item");
    public static final ForgeRegistry<MobEffect> MOB_EFFECTS = make("mob_effect");
    public static final ForgeRegistry<Potion> POTIONS = make("potion");
    public static final ForgeRegistry<Enchantment> ENCHANTMENTS = make("enchantment");
    public static final ForgeRegistry<EntityType<?>> ENTITY_TYPES = make("entity_type");
    public static final ForgeRegistry<Biome> BIOMES = add(new ForgeRegistry<>(Registries.f_256952_));
    public static final ForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = add(new ForgeRegistry<>(Registries.f_279569_));

    private static <T> ForgeRegistry<T> make(String name) {
        return add(new ForgeRegistry<T>(ResourceKey.<T>m_135788_(new ResourceLocation(name))));
    }

    private static <T> ForgeRegistry<T> add(ForgeRegistry<T> registry) {
        ALL.put(registry.key(), registry);
        return registry;
    }

    @SuppressWarnings("unchecked")
    public static <T> ForgeRegistry<T> get(ResourceKey<? extends Registry<T>> key) {
        return (ForgeRegistry<T>) ALL.get(key);
    }
}
