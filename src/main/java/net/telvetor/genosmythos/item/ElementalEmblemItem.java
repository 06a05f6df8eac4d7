/*
 * Item that moves its user into the genosmythos:the_singularity dimension from any other, and out
 * of that dimension to the Level.f_46428_ level. Inside, the target is always the fixed point 0.5,
 * 4.0, 0.5; going back, it is that level's m_220360_ block, centred. If a level cannot be found, a
 * line goes to standard output and the player stays where they are. On the client nothing happens
 * beyond returning the held stack.
 */
package net.telvetor.genosmythos.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ElementalEmblemItem extends Item {

    public ElementalEmblemItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        // Runs only on the server and only for a ServerPlayer, whose f_8924_ field is needed to
        // look up levels by key.
        if (!world.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            // Create resource keys for your dimension and the overworld
            ResourceKey<Level> singularityKey = ResourceKey.m_135785_(Registries.f_256858_, 
                new ResourceLocation("genosmythos", "the_singularity"));
            ResourceKey<Level> overworldKey = Level.f_46428_;
            
            // The cast holds because this branch runs only on the server.
            ServerLevel currentLevel = (ServerLevel) serverPlayer.m_20193_();
            
            // If not in your dimension, teleport to singularity
            if (!currentLevel.m_46472_().equals(singularityKey)) {
                // A null result here is handled below by printing a message instead of
                // teleporting.
                ServerLevel targetWorld = serverPlayer.f_8924_.m_129880_(singularityKey);
                
                if (targetWorld != null) {
                    // Teleport to a fixed location in your dimension
                    serverPlayer.m_8999_(targetWorld, 0.5, 4.0, 0.5,
                        serverPlayer.m_146908_(), serverPlayer.m_146909_());
                    
                    System.out.println("Teleported player to singularity dimension!");
                } else {
                    System.out.println("Target dimension 'the_singularity' not found!");
                }
            } 
            else {
                // Teleport back to overworld spawn
                ServerLevel overworld = serverPlayer.f_8924_.m_129880_(overworldKey);
                
                if (overworld != null) {
                    // Get spawn position
                    BlockPos spawnPos = overworld.m_220360_();
                    
                    // Teleport to overworld spawn
                    serverPlayer.m_8999_(overworld, 
                        spawnPos.m_123341_() + 0.5, 
                        spawnPos.m_123342_(), 
                        spawnPos.m_123343_() + 0.5, 
                        serverPlayer.m_146908_(), serverPlayer.m_146909_());
                    
                    System.out.println("Teleported player back to overworld spawn!");
                } else {
                    System.out.println("Overworld not found!");
                }
            }
        }
        
        // The held stack comes back unchanged, so the emblem is never consumed.
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), world.f_46443_);
    }
}
