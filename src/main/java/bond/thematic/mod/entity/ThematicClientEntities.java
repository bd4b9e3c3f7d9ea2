/*
 * Registers how each mod entity type is drawn on the client. init hands Fabric's
 * EntityRendererRegistry one factory per type; Fabric calls these factories later, when the game
 * builds its entity renderers. The factories come in two kinds. Some are constructor references to
 * dedicated renderer classes. The rest are lambdas that wrap a GeckoLib GeoEntityRenderer around a
 * model made for that entity, so those types need no renderer class of their own.
 * SCORPION_SPEAR_MODEL_LAYER is the model-layer id that the spear's model parts are looked up
 * under.
 */
package bond.thematic.mod.entity;

import bond.thematic.mod.entity.model.ConstructMissileModel;
import bond.thematic.mod.entity.model.EntityBulletModel;
import bond.thematic.mod.entity.model.EntityLaserBeamModel;
import bond.thematic.mod.entity.model.FlashbangModel;
import bond.thematic.mod.entity.model.FrostBreathRenderer;
import bond.thematic.mod.entity.model.GrenadeModel;
import bond.thematic.mod.entity.model.MissileModel;
import bond.thematic.mod.entity.model.MolotovModel;
import bond.thematic.mod.entity.model.TeethModel;
import bond.thematic.mod.entity.renderer.AngryPlayerRenderer;
import bond.thematic.mod.entity.renderer.ChainThrowRenderer;
import bond.thematic.mod.entity.renderer.ChairEntityRenderer;
import bond.thematic.mod.entity.renderer.DragonBeamRenderer;
import bond.thematic.mod.entity.renderer.LightningThrownEntityRenderer;
import bond.thematic.mod.entity.renderer.ParticleBeamEntityRenderer;
import bond.thematic.mod.entity.renderer.ParticleProjectileRenderer;
import bond.thematic.mod.entity.renderer.ParticleSprayEntityRenderer;
import bond.thematic.mod.entity.renderer.SentinelEntityRenderer;
import bond.thematic.mod.entity.renderer.SmokeScreenEntityRenderer;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_5601;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Binds a renderer to each ThematicEntities type that has a renderer or a geo model; the types of
 * the collections are bound by their own client classes (JL1Client).
 */
public class ThematicClientEntities {
    /** The model parts of Scorpion's spear and chain (ChainThrowRenderer). */
    public static final class_5601 SCORPION_SPEAR_MODEL_LAYER = new class_5601(class_2960.method_43902("thematic", "scorpion_spear"), "main");

    /**
     * Must run on the client before any of these entities is drawn. A type left out of this method
     * has no renderer here, so it needs one bound elsewhere.
     */
    public static void init() {
        EntityRendererRegistry.register(ThematicEntities.PARTICLE_PROJECTILE, ParticleProjectileRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.ANGRY_PLAYER, AngryPlayerRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.LIGHTNING_ENTITY, LightningThrownEntityRenderer::new);
        // The frost stream uses FrostBreathRenderer. That class sits in the model package, but it
        // is handed over as a renderer factory like the classes around it.
        EntityRendererRegistry.register(ThematicEntities.FROST_BREATH_ENTITY_ENTITY_TYPE, FrostBreathRenderer::new);
        // The super breath type, used by EntityShootingParticle, is drawn as a particle beam.
        EntityRendererRegistry.register(ThematicEntities.SUPER_BREATH_ENTITY_ENTITY_TYPE, ParticleBeamEntityRenderer::new);
        // EntityDragonBeam has its own renderer, even though it shares its beam logic with
        // EntityLargeBeam.
        EntityRendererRegistry.register(ThematicEntities.DRAGON_BEAM_ENTITY_TYPE, DragonBeamRenderer::new);
        // ChainThrowRenderer uses SCORPION_SPEAR_MODEL_LAYER for the spear head and the chain
        // stretched back to the thrower.
        EntityRendererRegistry.register(ThematicEntities.CHAIN_THROWN_ENTITY_TYPE, ChainThrowRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.PARTICLE_SPRAY_ENTITY_TYPE, ParticleSprayEntityRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.SMOKE_SCREEN_ENTITY_ENTITY_TYPE, SmokeScreenEntityRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.CHAIR_ENTITY, ChairEntityRenderer::new);
        EntityRendererRegistry.register(ThematicEntities.SENTINEL_ENTITY_TYPE, SentinelEntityRenderer::new);
        // Entities drawn straight from their geo model.
        EntityRendererRegistry.register(ThematicEntities.TEETH_ENTITY, ctx -> new GeoEntityRenderer<>(ctx, new TeethModel()));
        EntityRendererRegistry.register(ThematicEntities.GRENADE_ENTITY, ctx -> new GeoEntityRenderer<>(ctx, new GrenadeModel()));
        EntityRendererRegistry.register(ThematicEntities.FLASHBANG_ENTITY, ctx -> new GeoEntityRenderer<>(ctx, new FlashbangModel()));
        EntityRendererRegistry.register(ThematicEntities.MOLOTOV_ENTITY, ctx -> new GeoEntityRenderer<>(ctx, new MolotovModel()));
        EntityRendererRegistry.register(ThematicEntities.LASER_ENTITY, ctx -> new GeoEntityRenderer<>(ctx, new EntityLaserBeamModel()));
        EntityRendererRegistry.register(ThematicEntities.BULLET_ENTITY, ctx -> new GeoEntityRenderer<>(ctx, new EntityBulletModel()));
        EntityRendererRegistry.register(ThematicEntities.MISSILE, ctx -> new GeoEntityRenderer<>(ctx, new MissileModel()));
        // The barrage type reuses the generic GeoEntityRenderer but with ConstructMissileModel,
        // not the MissileModel of the single missile above.
        EntityRendererRegistry.register(ThematicEntities.MISSILE_BARRAGE, ctx -> new GeoEntityRenderer<>(ctx, new ConstructMissileModel()));
    }
}
