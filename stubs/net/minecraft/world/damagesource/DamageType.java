// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}
