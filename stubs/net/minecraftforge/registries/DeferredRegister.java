// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

/** Real: entries are created in registration order, in their own registry's event only. */
public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String modid;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String modid) {
        this.registryKey = registryKey;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) {
        return new DeferredRegister<>(((ForgeRegistry<T>) registry).key(), modid);
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modid) {
        return new DeferredRegister<>(key, modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        // A repeated name is accepted and both entries stay, unlike Forge, which throws
        // IllegalArgumentException on a duplicate registration.
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name));
        entries.put(object, supplier);
        return object;
    }

    public void register(IEventBus bus) {
        bus.addListener((RegisterEvent event) -> {
            if (!event.getRegistry().key().equals(registryKey)) return;
            ForgeRegistry<T> registry = ForgeRegistries.get(registryKey);
            entries.forEach((object, supplier) -> bind(registry, object, supplier));
        });
    }

    @SuppressWarnings("unchecked")
    private static <T, I extends T> void bind(ForgeRegistry<T> registry, RegistryObject<I> object, Supplier<? extends T> supplier) {
        object.bind((I) registry.register(object.getId(), supplier.get()));
    }
}
