package net.telvetor.genosmythos.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.telvetor.genosmythos.entity.TimeStoneRingEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws nothing for the entity. The texture getter still returns a fixed non-null location for any
 * caller that asks.
 */
public class TimeStoneRingRenderer extends EntityRenderer<TimeStoneRingEntity> {

    public TimeStoneRingRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(TimeStoneRingEntity entity, float yaw, float partialTicks,
                        PoseStack stack, MultiBufferSource buffer, int light) {
        // Don't render anything for the entity itself
    }

    @Override
    public ResourceLocation m_5478_(TimeStoneRingEntity entity) {
        // Return any valid texture - with no visible renderers, this likely won't be used
        return new ResourceLocation("genosmythos", "textures/misc/white.png");
    }
}
