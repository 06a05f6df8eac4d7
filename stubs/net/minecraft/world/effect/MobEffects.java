// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffects {
    public static final MobEffect f_19596_ = reg("speed", MobEffectCategory.BENEFICIAL), f_19597_ = reg("slowness", MobEffectCategory.HARMFUL);
    public static final MobEffect f_19599_ = reg("weakness", MobEffectCategory.HARMFUL), f_19600_ = reg("strength", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19605_ = reg("regeneration", MobEffectCategory.BENEFICIAL), f_19614_ = reg("poison", MobEffectCategory.HARMFUL);

    private static MobEffect reg(String name, MobEffectCategory category) {
        // Color 0 and no attribute modifiers here; the host's speed changes movement speed.
        return ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation(name), new MobEffect(category, 0));
    }
}
