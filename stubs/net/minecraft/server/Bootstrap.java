// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.server;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Blocks;

/** Registers the host's own entries before any mod loads. */
public class Bootstrap {
    public static void bootStrap() {
        Object[] touched = { Blocks.f_50016_, Items.f_42517_, Potions.f_43602_, MobEffects.f_19596_, EntityType.PLAYER };
    }
}
