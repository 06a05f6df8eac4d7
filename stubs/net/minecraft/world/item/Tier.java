// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.item;

public interface Tier {
    int m_6604_();
    float getSpeed();
}
