// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.resources.ResourceLocation;

/** Draws nothing; records each blit with the transform and shader colour in force. */
public class GuiGraphics {
    public record Blit(ResourceLocation texture, int x, int y, int width, int height, PoseStack.Pose pose, float[] color) {}

    private final PoseStack pose = new PoseStack();
    public final List<Blit> blits = new ArrayList<>();

    public PoseStack m_280168_() { return pose; }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
        blits.add(new Blit(texture, x, y, width, height, pose.last(), RenderSystem.shaderColor.clone()));
    }
}
