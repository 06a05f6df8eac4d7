/*
 * Defines a block whose properties are fixed in its no-argument constructor, so every instance
 * behaves alike; ModBlocks registers it as void_block with a matching item.
 */
package net.telvetor.genosmythos.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

 public class VoidBlock extends Block {
        public VoidBlock() {
            super(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283927_) // Pitch black color
                    .m_60913_(-1.0F, 3600000.0F)  // Unbreakable
                    .m_278166_(PushReaction.DESTROY)); // Destroys on piston contact
        }
    }
