/*
 * Checks the client side of the mod against a level built by clientLevel. Both ring renderers are
 * registered yet leave the pose stack and shader state as they found them. The heartburn handler
 * tints the vignette overlay only once the effect is active and the vignette overlay is posted.
 * The two rings add particles in a client level without harming a bystander, while a server level
 * gets none. Each result is read back from fields on RenderSystem, GuiGraphics or Level after the
 * call.
 */
package net.telvetor.genosmythos;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biomes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoader;
import net.telvetor.genosmythos.client.DinsonRingRenderer;
import net.telvetor.genosmythos.client.TimeStoneRingRenderer;
import net.telvetor.genosmythos.entity.DinsonRingEntity;
import net.telvetor.genosmythos.entity.TimeStoneRingEntity;
import net.telvetor.genosmythos.init.ModEffects;
import net.telvetor.genosmythos.registry.ModEntities;
import org.junit.jupiter.api.Test;

class ClientTest {
    /**
     * Loading with Dist.CLIENT comes first so the renderers and overlay handlers exist; the true
     * flag gives a client-side level, which is what lets the rings add particles here but not in
     * the TestHost overworld.
     */
    private static Level clientLevel() {
        ModLoader.load(Dist.CLIENT);
        return new Level(Level.f_46428_, Biomes.f_48225_, true, null);
    }

    /**
     * level.effects also collects sounds and strings, so only the ParticleOptions entries are
     * counted.
     */
    private static long particles(Level level) {
        return level.effects.stream().filter(effect -> effect instanceof ParticleOptions).count();
    }

    @Test
    void ringRenderersAreRegisteredAndDrawNothing() {
        Level level = clientLevel();
        EntityRenderer<DinsonRingEntity> dinson = EntityRenderers.get(ModEntities.DINSON_RING.get());
        EntityRenderer<TimeStoneRingEntity> timeStone = EntityRenderers.get(ModEntities.TIME_STONE_RING.get());
        assertInstanceOf(DinsonRingRenderer.class, dinson);
        assertInstanceOf(TimeStoneRingRenderer.class, timeStone);
        TimeStoneRingEntity ring = new TimeStoneRingEntity(ModEntities.TIME_STONE_RING.get(), level);
        PoseStack pose = new PoseStack();
        // The pose, colour array and texture are captured by reference, so the assertSame checks
        // below catch a renderer that leaves a pose pushed or swaps in another array or texture.
        PoseStack.Pose before = pose.last();
        float[] color = RenderSystem.shaderColor;
        ResourceLocation texture = RenderSystem.shaderTexture;
        dinson.m_7392_(new DinsonRingEntity(ModEntities.DINSON_RING.get(), level), 0, 0, pose, new MultiBufferSource() {}, 0);
        timeStone.m_7392_(ring, 0, 0, pose, new MultiBufferSource() {}, 0);
        assertSame(before, pose.last());
        assertSame(color, RenderSystem.shaderColor);
        assertSame(texture, RenderSystem.shaderTexture);
        assertEquals(new ResourceLocation("genosmythos:textures/misc/white.png"), timeStone.m_5478_(ring));
    }

    @Test
    void heartburnTintsTheVignetteOnlyUnderHeartburn() {
        Level level = clientLevel();
        level.setGameTime(7); // with partial tick 0.5: 0.375 s, half a beat at 80 BPM, pulse 1
        LocalPlayer player = new LocalPlayer(level, "Dev");
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91073_ = level;
        mc.f_91074_ = player;
        mc.partialTick = 0.5F;
        GuiGraphics graphics = new GuiGraphics();
        // The first post comes before heartburn is applied and the second targets the hotbar
        // overlay, so the empty blit list shows that both conditions are needed.
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(VanillaGuiOverlay.VIGNETTE.type(), graphics));
        player.m_7292_(new MobEffectInstance(ModEffects.HEARTBURN.get(), 100, 0));
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(VanillaGuiOverlay.HOTBAR.type(), graphics));
        assertTrue(graphics.blits.isEmpty());

        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(VanillaGuiOverlay.VIGNETTE.type(), graphics));
        assertEquals(1, graphics.blits.size());
        GuiGraphics.Blit blit = graphics.blits.get(0);
        assertEquals(new ResourceLocation("minecraft:textures/misc/vignette.png"), blit.texture());
        assertArrayEquals(new float[] { 247 / 255F, 55 / 255F, 24 / 255F, 0.65F }, blit.color(), 1e-5F);
        PoseStack.Pose pose = blit.pose();
        int width = mc.m_91268_().m_85445_(), height = mc.m_91268_().m_85446_();
        // The blit's centre, mapped through the pose's scale and translation, must land on the
        // window centre, and its scaled size must cover the whole window.
        assertEquals(width / 2F, pose.tx() + pose.sx() * (blit.x() + blit.width() / 2F), 1e-3);
        assertEquals(height / 2F, pose.ty() + pose.sy() * (blit.y() + blit.height() / 2F), 1e-3);
        assertTrue(pose.sx() * blit.width() >= width && pose.sy() * blit.height() >= height);
        // The shader colour must be back to opaque white after the tinted blit.
        assertArrayEquals(new float[] { 1, 1, 1, 1 }, RenderSystem.shaderColor);
    }

    @Test
    void ringsAddParticlesOnlyOnTheClientAndHarmNobody() {
        Level level = clientLevel();
        LocalPlayer caster = new LocalPlayer(level, "Dev"), bystander = new LocalPlayer(level, "Other");
        level.m_7967_(caster);
        level.m_7967_(bystander);
        Entity dinson = new DinsonRingEntity(level, caster);
        level.m_7967_(dinson);
        level.tickEntities();
        // One tick of the Dinson ring alone yields 5 * 64 = 320 particles.
        assertEquals(5 * 64, particles(level));
        dinson.m_146870_();
        level.m_7967_(new TimeStoneRingEntity(level, caster));
        level.tickEntities();
        // The second tick adds exactly 64, for 384 in all, so after m_146870_ the Dinson ring adds
        // none and the time stone ring adds 64.
        assertEquals(5 * 64 + 64, particles(level));
        // Neither ring in a client level changes the bystander's 20 health or gives it the
        // f_19597_ effect.
        assertEquals(20F, bystander.getHealth());
        assertNull(bystander.m_21124_(MobEffects.f_19597_));

        // The same two rings in the TestHost overworld, ticked once, add no particles.
        TestHost host = TestHost.start();
        host.overworld().m_7967_(new DinsonRingEntity(host.overworld(), host.player));
        host.overworld().m_7967_(new TimeStoneRingEntity(host.overworld(), host.player));
        host.tick(1);
        assertEquals(0, particles(host.overworld()));
    }
}
