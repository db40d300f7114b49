/*
 * The render types the gaping void draws into: its shadow, then the hole itself.
 */
package committee.nova.mods.avaritia.client.shader;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import committee.nova.mods.avaritia.Const;

import net.minecraft.client.renderer.RenderType;

/**
 * Both types come from the one builder below and differ only in name. The renderer test expects
 * the shadow's buffer to be opened before the hole's.
 */
public final class AvaritiaRenderTypes {
    public static final RenderType BLACK_HOLE_SHADOW = create("black_hole_shadow");
    public static final RenderType BLACK_HOLE_RENDER_TYPE = create("black_hole");

    private AvaritiaRenderTypes() {
    }

    private static RenderType create(String name) {
        // The name is the full location text, so create("black_hole") makes a type named
        // avaritia:black_hole. In quad mode each four vertices form one face, which is why the
        // test expects four vertices per buffer.
        return RenderType.m_173215_(Const.rl(name).toString(), DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, false, true,
                RenderType.CompositeState.m_110628_().m_110691_(false));
    }
}
