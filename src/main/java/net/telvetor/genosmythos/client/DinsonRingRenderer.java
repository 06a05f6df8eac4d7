/*
 * Renders DinsonRingEntity as nothing: the render override draws no geometry, so the entity has a
 * renderer yet stays invisible.
 */
package net.telvetor.genosmythos.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.telvetor.genosmythos.entity.DinsonRingEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class DinsonRingRenderer extends EntityRenderer<DinsonRingEntity> {

    public DinsonRingRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(DinsonRingEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // No onscreen model, just nothing (invisible)
    }

    @Override
    public ResourceLocation m_5478_(DinsonRingEntity entity) {
        // m_7392_ draws nothing, so this class itself never binds the texture it returns here.
        return null; // No texture
    }
}
