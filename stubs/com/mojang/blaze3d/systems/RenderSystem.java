// Stand-in for the host (Minecraft/Forge), not its code.
package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;

/** Draws nothing; keeps the shader colour and texture it was given, so a run can read them. */
public class RenderSystem {
    public static float[] shaderColor = { 1, 1, 1, 1 };
    public static ResourceLocation shaderTexture;

    public static void enableBlend() {}
    public static void disableBlend() {}
    public static void defaultBlendFunc() {}
    public static void setShaderColor(float r, float g, float b, float a) { shaderColor = new float[] { r, g, b, a }; }
    public static void setShaderTexture(int slot, ResourceLocation texture) { shaderTexture = texture; }
}
