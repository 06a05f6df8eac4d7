// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/** Does the mod loader's part: finds, constructs, subscribes and registers the mod for one side. */
public class ModLoader {
    public static void load(Dist dist) {
        Bootstrap.bootStrap();
        MinecraftForge.EVENT_BUS.clear();
        ForgeRegistries.ALL.values().forEach(registry -> registry.clearModEntries());
        IEventBus modBus = FMLJavaModLoadingContext.begin().getModEventBus();
        List<Class<?>> classes = modClasses();
        try {
            for (Class<?> type : classes) {
                if (type.isAnnotationPresent(Mod.class)) type.getDeclaredConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not construct the mod", e);
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // The annotation's modid is never read here, so every subscriber class found on the
            // classpath is registered once its side matches, unlike Forge, which also requires the
            // modid to match the mod being loaded.
            if (subscriber == null || !List.of(subscriber.value()).contains(dist)) continue;
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }
        ForgeRegistries.ALL.values().forEach(registry -> modBus.post(new RegisterEvent(registry)));
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        modBus.post(setup);
        setup.runWork();
        // Only the registry, common setup and renderer events are posted here, unlike Forge, which
        // also fires further lifecycle events such as client setup and load complete.
        if (dist == Dist.CLIENT) modBus.post(new EntityRenderersEvent.RegisterRenderers());
    }

    /** The roots of the classpath that hold a META-INF/mods.toml, i.e. the mods. */
    private static List<Path> modRoots() {
        List<Path> roots = new ArrayList<>();
        try {
            for (URL url : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                URI uri = url.toURI();
                if (uri.getScheme().equals("jar")) {
                    FileSystem jar;
                    try {
                        jar = FileSystems.newFileSystem(uri, Map.of());
                    } catch (java.nio.file.FileSystemAlreadyExistsException e) {
                        jar = FileSystems.getFileSystem(uri);
                    }
                    roots.add(jar.getPath("/"));
                } else {
                    roots.add(Paths.get(uri).getParent().getParent());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return roots;
    }

    private static List<Class<?>> modClasses() {
        List<Class<?>> classes = new ArrayList<>();
        for (Path root : modRoots()) {
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    String name = root.relativize(file).toString().replace('\\', '/');
                    if (!name.endsWith(".class") || name.startsWith("net/minecraft") || name.startsWith("com/mojang")) continue;
                    classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, ModLoader.class.getClassLoader()));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return classes;
    }

    /** Every data/<ns>/<folder>/<path><suffix> in the mods, by <ns>:<path>. */
    public static Map<ResourceLocation, Path> dataFiles(String folder, String suffix) {
        Map<ResourceLocation, Path> found = new LinkedHashMap<>();
        for (Path root : modRoots()) {
            Path data = root.resolve("data");
            if (!Files.isDirectory(data)) continue;
            try (Stream<Path> files = Files.walk(data)) {
                files.filter(file -> file.toString().endsWith(suffix)).forEach(file -> {
                    String[] parts = data.relativize(file).toString().replace('\\', '/').split("/", 3);
                    if (parts.length == 3 && parts[1].equals(folder)) {
                        String path = parts[2];
                        found.put(new ResourceLocation(parts[0], path.substring(0, path.length() - suffix.length())), file);
                    }
                });
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return found;
    }
}
