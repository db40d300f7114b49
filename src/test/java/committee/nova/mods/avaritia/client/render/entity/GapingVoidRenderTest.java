/*
 * The gaping void on a client level, fed by a server-side void: animation and particles, and its
 * drawing and culling through the renderer that the mod's start registered.
 */
package committee.nova.mods.avaritia.client.render.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import committee.nova.mods.avaritia.client.shader.AvaritiaRenderTypes;
import committee.nova.mods.avaritia.common.entity.GapingVoidEntity;

import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.loading.StandInHost;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GapingVoidRenderTest {
    @BeforeAll
    static void start() {
        StandInHost.start();
    }

    /** Runs a void with the given number of drops near it for the ticks; gives its client copy. */
    static GapingVoidEntity clientVoid(int drops, int ticks) {
        // Each call builds a new server and client level, so runs never share entities or
        // particles.
        var level = StandInHost.newServer().m_129783_();
        var client = new ClientLevel(level);
        // Drops sit at x 4.5, four blocks from the void's x of 0.5, one per block along z. With 12
        // drops, z runs from 0 to 11.
        for (var i = 0; i < drops; i++) level.m_7967_(new ItemEntity(level, 4.5, 64, i, new ItemStack(Blocks.f_50652_)));
        var hole = new GapingVoidEntity(level);
        hole.m_6034_(0.5, 64, 0.5);
        level.m_7967_(hole);
        for (var i = 0; i < ticks; i++) {
            level.tick();
            // Particles are cleared before each client tick. After the loop, only the last tick's
            // particles remain, which is what count reads.
            client.particles.clear();
            client.tick();
        }
        // The client's copy is returned, not the server entity, so the checks read what the client
        // mirrored.
        return (GapingVoidEntity) client.copyOf(hole);
    }

    /** The particles of the type that the copy's level emitted on its last tick. */
    static long count(GapingVoidEntity copy, Object type) {
        return copy.m_9236_().particles.stream().filter(particle -> particle.type() == type).count();
    }

    @Test
    void clientFollowsTheServerVoidWithParticles() {
        // One drop sets a baseline, which must itself be above zero. Twelve drops over the same
        // two ticks must emit more of this particle.
        var few = count(clientVoid(1, 2), ParticleTypes.f_123789_);
        var copy = clientVoid(12, 2);
        assertTrue(count(copy, ParticleTypes.f_123789_) > few && few > 0);
        // After two server ticks the copy's age is 2, so the client age follows the server's tick
        // for tick.
        assertEquals(2, copy.getAge());
        // With no drops, after 160 ticks evaporation has begun. By then this particle has stopped,
        // and every particle left is one of the two other types.
        copy = clientVoid(0, 160);
        assertTrue(copy.evaporationProgress(0) > 0);
        assertEquals(0, count(copy, ParticleTypes.f_123789_));
        assertEquals(copy.m_9236_().particles.size(), count(copy, ParticleTypes.f_123810_) + count(copy, ParticleTypes.f_123797_));
    }

    @Test
    void drawsShadowThenHoleAndCullsAroundTheCenter() {
        // 180 ticks puts the void past the start of evaporation, so size and timing come from that
        // phase.
        var copy = clientVoid(0, 180);
        var renderer = StandInHost.RENDERERS.getRenderer(copy);
        var buffers = new MultiBufferSource();
        renderer.m_7392_(copy, 0, 0, new PoseStack(), buffers, 0);
        // The buffer map's key order is the order the buffers were opened: the shadow's first,
        // then the hole's.
        assertEquals(List.of(AvaritiaRenderTypes.BLACK_HOLE_SHADOW, AvaritiaRenderTypes.BLACK_HOLE_RENDER_TYPE), List.copyOf(buffers.buffers.keySet()));
        // The expected size and timing are derived from the same age and evaporation progress at
        // partial tick 0 that the renderer sees.
        var size = BlackHoleVisual.size(copy.renderAge(0), copy.evaporationProgress(0));
        var timing = BlackHoleVisual.timing(copy.renderAge(0), copy.evaporationProgress(0));
        for (var buffer : buffers.buffers.values()) {
            // Each type draws one quad.
            assertEquals(4, buffer.vertices.size());
            // The overlay value of every vertex carries the timing.
            assertTrue(buffer.vertices.stream().allMatch(vertex -> vertex.overlay() == timing));
            // The third vertex is the corner at x size and y 1.55 + size. With a size of 0.5 that
            // is (0.5, 2.05, 0).
            assertEquals(new Vector3f(size, 1.55f + size, 0), buffer.vertices.get(2).position());
        }
        // This frustum spans y 63 to 63.6, below the void's 1-by-1 box that starts at y 64, so the
        // void is culled.
        assertFalse(renderer.m_5523_(copy, new Frustum(new AABB(0.4, 63.0, 0.4, 0.6, 63.6, 0.6)), 0.5, 64, 0.5));
        // A tiny box around the suction centre is enough to keep the void drawn even with the
        // camera ten blocks away in z.
        assertTrue(renderer.m_5523_(copy, new Frustum(AABB.m_165882_(copy.suctionCenter(), 0.1, 0.1, 0.1)), 0.5, 64, 10.5));
    }
}
