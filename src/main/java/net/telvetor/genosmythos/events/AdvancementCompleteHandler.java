/*
 * Listens on the Forge event bus for advancement earn events and, when a server player earns
 * genosmythos:elemental_trinity, gives that player one elemental emblem stack.
 */
package net.telvetor.genosmythos.events;

import net.telvetor.genosmythos.item.ModItems;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.AdvancementEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "genosmythos")
public class AdvancementCompleteHandler {

    private static final ResourceLocation TARGET_ADVANCEMENT_ID = new ResourceLocation("genosmythos:elemental_trinity");

    @SubscribeEvent
    public static void onAdvancementCompleted(AdvancementEvent.AdvancementEarnEvent event) {
        // Entities that are not a ServerPlayer are ignored, so the reward is only created for
        // server-side players.
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        // Only react to the target advancement
        if (!event.getAdvancement().m_138327_().equals(TARGET_ADVANCEMENT_ID)) {
            return;
        }

        // Give the emblem, dropping it if the inventory is full
        ItemStack emblem = new ItemStack(ModItems.ELEMENTAL_EMBLEM.get());
        // When adding to the inventory returns false, the same stack goes to m_36176_ with false
        // instead, so the emblem is not lost.
        if (!player.m_150109_().m_36054_(emblem)) {
            player.m_36176_(emblem, false);
        }
    }
}
