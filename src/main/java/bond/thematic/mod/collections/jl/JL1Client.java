/*
 * Links four entity types, read from JL1's static fields, to the renderers that draw them on the
 * client.
 */
package bond.thematic.mod.collections.jl;

import bond.thematic.mod.entity.model.ExplosiveGelModel;
import bond.thematic.mod.entity.model.GrappleHookModel;
import bond.thematic.mod.entity.model.PiranhaRenderer;
import bond.thematic.mod.entity.renderer.ShieldThrownRenderer;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Client side of the Justice League collection: renderers for its entity types that have one.
 */
public class JL1Client {
    public static void initClient() {
        // Each factory is only stored here; the registry calls it later with a context to build
        // the renderer.
        EntityRendererRegistry.register(JL1.PIRANHA, PiranhaRenderer::new);
        EntityRendererRegistry.register(JL1.WONDER_WOMAN_SHIELD, ShieldThrownRenderer::new);
        // These two use GeckoLib's generic renderer, each built with a new model per context.
        EntityRendererRegistry.register(JL1.GRAPPLE_HOOK_ENTITY, ctx -> new GeoEntityRenderer<>(ctx, new GrappleHookModel()));
        EntityRendererRegistry.register(JL1.EXPLOSIVE_GEL_ENTITY, ctx -> new GeoEntityRenderer<>(ctx, new ExplosiveGelModel()));
    }
}
