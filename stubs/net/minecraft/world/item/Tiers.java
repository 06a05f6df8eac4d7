// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    WOOD(0, 2.0F), STONE(1, 4.0F), NETHERITE(4, 9.0F);

    private final int level;
    private final float speed;

    Tiers(int level, float speed) { this.level = level; this.speed = speed; }

    @Override public int m_6604_() { return level; }
    @Override public float getSpeed() { return speed; }
}
