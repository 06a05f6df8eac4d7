/*
 * Draws a pulsing red-orange vignette over the client screen while the local player has the
 * Heartburn effect. It runs after the vanilla vignette overlay and redraws the vanilla vignette
 * texture centred and scaled to cover the screen, with alpha and size driven by world time.
 */
package net.telvetor.genosmythos.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.telvetor.genosmythos.init.ModEffects;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class HeartburnVignetteRenderer {
    private static final ResourceLocation VIGNETTE_TEXTURE =
            new ResourceLocation("minecraft", "textures/misc/vignette.png");

    /**
     * The Post event fires for every overlay each frame, so without the id check the tint would be
     * drawn once per overlay.
     */
    @SubscribeEvent
    public static void onRenderVignette(RenderGuiOverlayEvent.Post event) {
        // Only render for the vignette overlay
        if (!event.getOverlay().id().equals(VanillaGuiOverlay.VIGNETTE.id())) return;

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;

        MobEffectInstance heartburn = player.m_21124_(ModEffects.HEARTBURN.get());
        if (heartburn == null) return;

        GuiGraphics guiGraphics = event.getGuiGraphics();
        PoseStack poseStack = guiGraphics.m_280168_();

        int screenWidth = mc.m_91268_().m_85445_();
        int screenHeight = mc.m_91268_().m_85446_();

        // Pulse color and timing (BPM simulation)
        double bpm = 80.0; // Change this to set your BPM
        double secondsPerBeat = 60.0 / bpm;
        double time = ((double) mc.f_91073_.m_46467_() + mc.m_91296_()) / 20.0; // seconds since world start
        // At 80 BPM a beat lasts 0.75 s. The sine is shifted back a quarter turn, so pulse is 0 at
        // each beat start and peaks at 1 halfway through (0.375 s). That gives alpha 0.15 to 0.65
        // and scale 1.00 to 1.02.
        float pulse = (float)((Math.sin((time % secondsPerBeat) / secondsPerBeat * 2.0 * Math.PI - Math.PI / 2) + 1) / 2.0);
        float pulseScale = 1.0F + 0.02F * pulse; // Small scale pulse

        float alpha = 0.15f + 0.5f * pulse; // Pulses in color

        // Scale texture to cover the whole screen (do this after bpm/pulse)
        float scaleX = screenWidth / 256.0f;
        float scaleY = screenHeight / 256.0f;
        // Taking the larger ratio plus 20% keeps the square texture past both edges: for 480x270,
        // max(1.875, 1.05) x 1.2 = 2.25, a 576-unit square.
        float baseScale = Math.max(scaleX, scaleY) * 1.2f;
        float totalScale = baseScale * pulseScale; // Apply pulse scale logic

        float r = 247f / 255f;
        float g = 55f / 255f;
        float b = 24f / 255f;

        // Overlay draw
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShaderColor(r, g, b, alpha);
        RenderSystem.setShaderTexture(0, VIGNETTE_TEXTURE);

        // Translating to the centre, scaling, then shifting back by half the 256-unit quad keeps
        // the texture centred at any scale; the pop after drawing undoes all three.
        poseStack.m_85836_();
        poseStack.m_252880_(screenWidth / 2f, screenHeight / 2f, 0.0f);
        poseStack.m_85841_(totalScale, totalScale, 1.0f);
        poseStack.m_252880_(-128.0f, -128.0f, 0.0f);

        guiGraphics.m_280163_(VIGNETTE_TEXTURE, 0, 0, 0, 0, 256, 256, 256, 256);

        poseStack.m_85849_();

        // Resetting to opaque white and turning blending off keeps later GUI drawing from
        // inheriting this tint.
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.disableBlend();
    }
}
