/*
 * Renders the void entity as a camera-facing square scaled by the black hole size, drawn into a
 * shadow render type and then the main one. Both passes carry age and evaporation packed into the
 * overlay value so the shaders can animate them. Culling and drawing share the size formula.
 */
package committee.nova.mods.avaritia.client.render.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import committee.nova.mods.avaritia.Res;
import committee.nova.mods.avaritia.client.shader.AvaritiaRenderTypes;
import committee.nova.mods.avaritia.common.entity.BlackHoleLifecycle;
import committee.nova.mods.avaritia.common.entity.GapingVoidEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;
import org.joml.Quaternionf;

public class GapingVoidRender extends EntityRenderer<GapingVoidEntity> {

    public GapingVoidRender(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    @NotNull
    public ResourceLocation m_5478_(@NotNull GapingVoidEntity entity) {
        return Res.VOID;
    }

    @Override
    public boolean m_5523_(GapingVoidEntity entity, Frustum frustum, double x, double y, double z) {
        // Uses age and evaporation at partial tick 0, so the box can lag drawn size by a fraction
        // of a tick. The margin in the bounds covers that.
        double size = BlackHoleVisual.size(entity.renderAge(0f), entity.evaporationProgress(0f));
        // Culls against a box around the suction center, not the entity origin, and needs the base
        // distance check to pass too.
        return entity.m_6000_(x, y, z)
            && frustum.m_113029_(BlackHoleVisual.bounds(entity.suctionCenter(), size));
    }

    @Override
    public void m_7392_(@NotNull GapingVoidEntity entity, float pEntityYaw, float partialTicks, @NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int light) {
        float age = entity.renderAge(partialTicks);
        float size = BlackHoleVisual.size(age, entity.evaporationProgress(partialTicks));
        Quaternionf cameraRotation = this.f_114476_.m_253208_();
        // Passed as the overlay value so the shaders get age and evaporation per vertex.
        int timing = BlackHoleVisual.timing(age, entity.evaporationProgress(partialTicks));

        // Camera-facing billboard drawn twice: shadow layer, then the black hole itself.
        poseStack.m_85836_();
        // The order is lift 1.55, face the camera, then scale, so the unit quad spans ±size in
        // view space.
        poseStack.m_85837_(0.0D, BlackHoleLifecycle.CENTER_HEIGHT, 0.0D);
        poseStack.m_252781_(cameraRotation);
        poseStack.m_85841_(size, size, size);

        quad(bufferSource.m_6299_(AvaritiaRenderTypes.BLACK_HOLE_SHADOW), poseStack.m_85850_(), timing);
        quad(bufferSource.m_6299_(AvaritiaRenderTypes.BLACK_HOLE_RENDER_TYPE), poseStack.m_85850_(), timing);

        // Popped before super so the base render sees the untouched pose.
        poseStack.m_85849_();
        super.m_7392_(entity, pEntityYaw, partialTicks, poseStack, bufferSource, light);
    }

    private static void quad(VertexConsumer consumer, PoseStack.Pose pose, int timing) {
        // Corners go counter-clockwise around the unit square.
        vertex(consumer, pose, -1f, -1f, timing);
        vertex(consumer, pose, 1f, -1f, timing);
        vertex(consumer, pose, 1f, 1f, timing);
        vertex(consumer, pose, -1f, 1f, timing);
    }

    private static void vertex(VertexConsumer consumer, PoseStack.Pose pose, float x, float y, int timing) {
        consumer.m_252986_(pose.m_252922_(), x, y, 0f)
            .m_6122_(255, 255, 255, 255)
            .m_7421_((x + 1f) * 0.5f, (y + 1f) * 0.5f)
            .m_86008_(timing)
            .m_85969_(BlackHoleVisual.FULL_BRIGHT)
            .m_252939_(pose.m_252943_(), 0f, 0f, 1f)
            .m_5752_();
    }
}
