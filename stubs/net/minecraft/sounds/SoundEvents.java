// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11942_ = new SoundEvent(), f_12644_ = new SoundEvent();
}
