// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.item;

public class LingeringPotionItem extends Item {
    public LingeringPotionItem(Properties properties) { super(properties); }
}
