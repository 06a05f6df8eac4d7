/*
 * Mod entry point. The constructor hands the mod event bus to the item, potion, creative tab,
 * block, enchantment, entity, effect and biome registers so their entries get registered. It also
 * puts the ritual handler, the scheduler and this instance on the Forge game bus, and adds a
 * common setup listener. Two nested subscriber classes act later: one adds the genosmythos command
 * when the server builds its commands, and the other binds the two ring entity renderers on the
 * client.
 */
package net.telvetor.genosmythos;

import net.telvetor.genosmythos.block.ModBlocks;
import net.telvetor.genosmythos.client.DinsonRingRenderer;
import net.telvetor.genosmythos.client.TimeStoneRingRenderer;
import net.telvetor.genosmythos.enchantment.ModEnchantments;
import net.telvetor.genosmythos.init.ModEffects;
import net.telvetor.genosmythos.init.ModPotions;
import net.telvetor.genosmythos.item.ModCreativeModeTabs;
import net.telvetor.genosmythos.item.ModItems;
import net.telvetor.genosmythos.registry.ModEntities;
import net.telvetor.genosmythos.ritual.OrinRitualHandler;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(Genosmythos.MOD_ID)
public class Genosmythos
{
    public static final String MOD_ID = "genosmythos";

    public Genosmythos()
    {
        // Deferred registers must be attached to this bus during construction, before the registry
        // events fire, or their entries are never registered.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.register(modEventBus);
        ModPotions.register(modEventBus);
        ModCreativeModeTabs.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModEnchantments.ENCHANTMENTS.register(modEventBus);
        ModEntities.ENTITIES.register(modEventBus);
        ModEffects.EFFECTS.register(modEventBus);
        // Passing a Class subscribes its static @SubscribeEvent methods, while passing an object
        // subscribes its instance methods.
        MinecraftForge.EVENT_BUS.register(OrinRitualHandler.class);
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(TaskScheduler.class);
        ModBiomes.register(modEventBus);

        modEventBus.addListener(this::commonSetup);

        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(final FMLCommonSetupEvent event)
    {

    }

    @Mod.EventBusSubscriber(modid = Genosmythos.MOD_ID)
    public class ModEvents {
        /**
         * RegisterCommandsEvent supplies the dispatcher being built, and GenosmythosCommand adds
         * its literal tree to it.
         */
        @SubscribeEvent
        public static void onRegisterCommands(RegisterCommandsEvent event) {
            GenosmythosCommand.register(event.getDispatcher());
        }
    }

    /**
     * Client-only subscriber on the mod bus. Registers the ring renderers.
     */
    @Mod.EventBusSubscriber(modid = Genosmythos.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public class ClientModEvents
    {
        @SubscribeEvent
        public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event)
        {
            // The .get() calls are valid here because entity types are registered before renderers
            // are requested.
            event.registerEntityRenderer(ModEntities.DINSON_RING.get(), DinsonRingRenderer::new);
            event.registerEntityRenderer(ModEntities.TIME_STONE_RING.get(), TimeStoneRingRenderer::new);
        }
    }
}
