/*
 * Adds the command /genosmythos singularity, which moves the player running it into the
 * genosmythos:the_singularity dimension at their current coordinates and facing. The player is
 * made invulnerable and a SingularityInvulnerable flag is written to their persistent data. A
 * TaskScheduler task 100 ticks later clears both. For players saved while the flag was still set,
 * the login handler clears them instead. register is called from Genosmythos.ModEvents when the
 * server builds its command tree.
 */
package net.telvetor.genosmythos;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = Genosmythos.MOD_ID)
public class GenosmythosCommand {
    /**
     * Only the full path /genosmythos singularity has an executes clause, so Brigadier rejects a
     * bare /genosmythos as incomplete.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("genosmythos")
                .then(Commands.m_82127_("singularity")
                        .executes(context -> {
                            ServerPlayer player = context.getSource().m_81375_();

                            ResourceKey<Level> singularityKey = ResourceKey.m_135785_(
                                    Registries.f_256858_,
                                    new ResourceLocation("genosmythos", "the_singularity") // Dimension JSON name
                            );
                            // This is null when the server holds no level under this key; the else
                            // branch then reports the error and no teleport happens.
                            ServerLevel singularityWorld = player.f_8924_.m_129880_(singularityKey);

                            if (singularityWorld != null) {
                                // Position and both rotations carry over unchanged, so a player at
                                // x 100, y 64, z -20 arrives at x 100, y 64, z -20 in the
                                // singularity.
                                player.m_8999_(singularityWorld,
                                        player.m_20185_(),
                                        player.m_20186_(),
                                        player.m_20189_(),
                                        player.m_146908_(),
                                        player.m_146909_());

                                context.getSource().m_288197_(() -> Component.m_237113_("Teleported to The Singularity."), true);
                                // Set to true here and reset to false by TaskScheduler 100 server
                                // ticks later, about 5 seconds at 20 ticks per second, or when the
                                // player next joins.
                                player.m_20331_(true);
                                // This persistent flag lets onPlayerLoggedIn end the protection if
                                // the scheduled task never reaches the player object.
                                player.getPersistentData().m_128379_("SingularityInvulnerable", true);
                                TaskScheduler.schedule(() -> {
                                    player.m_20331_(false);
                                    player.getPersistentData().m_128473_("SingularityInvulnerable");
                                }, 100);

                            } else {
                                context.getSource().m_81352_(Component.m_237113_("Singularity dimension not loaded."));
                            }

                            // Both branches return 1, so a missing dimension still counts as one
                            // execution.
                            return 1;
                        })
                )
        );
    }

    // A player saved while still protected (left, or the server stopped, within the 100 ticks)
    // returns as a new object that the task never reaches, so the protection ends on return.
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity().getPersistentData().m_128471_("SingularityInvulnerable")) {
            event.getEntity().m_20331_(false);
            event.getEntity().getPersistentData().m_128473_("SingularityInvulnerable");
        }
    }
}
