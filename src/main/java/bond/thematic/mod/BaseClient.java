/*
 * Client-side setup that attaches renderers to the mod's block entity types and arrow entity
 * types. initClient first runs ThematicClientEntities.init. It then pairs each statue, bench,
 * arcade, microwave, soul soil and display stand block entity type with a renderer factory, and
 * each arrow ability's entity type with a renderer constructor. The class holds no state; all of
 * its work is calls into registries, so it has effect only when initClient is invoked during
 * client startup.
 */
package bond.thematic.mod;

import bond.thematic.api.abilities.projectile.arrow.client.ArrowRenderer;
import bond.thematic.api.abilities.projectile.arrow.client.BolaRenderer;
import bond.thematic.api.abilities.projectile.arrow.client.BoxingRenderer;
import bond.thematic.api.abilities.projectile.arrow.client.CryonicRenderer;
import bond.thematic.api.abilities.projectile.arrow.client.EMPRenderer;
import bond.thematic.api.abilities.projectile.arrow.client.ElectricRenderer;
import bond.thematic.api.abilities.projectile.arrow.client.ExplosiveRenderer;
import bond.thematic.api.abilities.projectile.arrow.client.FireRenderer;
import bond.thematic.api.abilities.projectile.arrow.client.FlashRenderer;
import bond.thematic.api.abilities.projectile.arrow.client.GrappleRenderer;
import bond.thematic.api.abilities.projectile.arrow.client.KryptoniteRenderer;
import bond.thematic.api.abilities.projectile.arrow.client.MoreExplosiveRenderer;
import bond.thematic.api.abilities.projectile.arrow.client.NthRenderer;
import bond.thematic.api.abilities.projectile.arrow.client.RiotRenderer;
import bond.thematic.api.abilities.projectile.arrow.client.SawRenderer;
import bond.thematic.api.abilities.projectile.arrow.client.SeekerRenderer;
import bond.thematic.api.abilities.projectile.arrow.client.SmokeRenderer;
import bond.thematic.api.abilities.projectile.arrow.client.TearGasRenderer;
import bond.thematic.api.abilities.projectile.arrow.client.TranqRenderer;
import bond.thematic.mod.block.entity.ThematicBlockEntities;
import bond.thematic.mod.block.entity.renderer.AmmoBenchRenderer;
import bond.thematic.mod.block.entity.renderer.ArcadeMachineRenderer;
import bond.thematic.mod.block.entity.renderer.ArrowBenchRenderer;
import bond.thematic.mod.block.entity.renderer.DisplayStandRenderer;
import bond.thematic.mod.block.entity.renderer.GadgetBenchRenderer;
import bond.thematic.mod.block.entity.renderer.MicrowaveRenderer;
import bond.thematic.mod.block.entity.renderer.StatueRenderer;
import bond.thematic.mod.block.entity.renderer.SuitBenchRenderer;
import bond.thematic.mod.block.entity.renderer.SusSoulSoilRenderer;
import bond.thematic.mod.entity.ThematicClientEntities;

import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_5616;

public class BaseClient {

    /**
     * Takes no input and returns nothing; its result is the side effects of the registry calls
     * below, so calling it a second time would run every registration again.
     */
    public static void initClient(){
        // Runs before any renderer registration in this method, so whatever ThematicClientEntities
        // sets up is already in place when the pairings below are made.
        ThematicClientEntities.init();
        // Statues
        class_5616.method_32144(ThematicBlockEntities.SUPERMAN_STATUE, context -> new StatueRenderer());
        // Every statue type gets a lambda that discards its context argument and builds a new
        // StatueRenderer, so all ten statue types share one renderer class; adding a statue means
        // adding one more line of this same shape.
        class_5616.method_32144(ThematicBlockEntities.BATMAN_STATUE, context -> new StatueRenderer());
        class_5616.method_32144(ThematicBlockEntities.WONDER_WOMAN_STATUE, context -> new StatueRenderer());
        class_5616.method_32144(ThematicBlockEntities.FLASH_STATUE, context -> new StatueRenderer());
        class_5616.method_32144(ThematicBlockEntities.GREEN_LANTERN_STATUE, context -> new StatueRenderer());
        class_5616.method_32144(ThematicBlockEntities.AQUAMAN_STATUE, context -> new StatueRenderer());
        class_5616.method_32144(ThematicBlockEntities.HAWKGIRL_STATUE, context -> new StatueRenderer());
        class_5616.method_32144(ThematicBlockEntities.MARTIAN_MANHUNTER_STATUE, context -> new StatueRenderer());
        class_5616.method_32144(ThematicBlockEntities.GREEN_ARROW_STATUE, context -> new StatueRenderer());
        class_5616.method_32144(ThematicBlockEntities.BLACK_CANARY_STATUE, context -> new StatueRenderer());
        // Benches
        class_5616.method_32144(ThematicBlockEntities.GADGET_BENCH_ENTITY, context -> new GadgetBenchRenderer());
        // Each bench type has its own renderer class, again built by a lambda that ignores the
        // context argument.
        class_5616.method_32144(ThematicBlockEntities.ARROW_BENCH_ENTITY, context -> new ArrowBenchRenderer());
        class_5616.method_32144(ThematicBlockEntities.SUIT_BENCH_ENTITY, context -> new SuitBenchRenderer());
        class_5616.method_32144(ThematicBlockEntities.AMMO_BENCH_ENTITY, context -> new AmmoBenchRenderer());

        // The arcade machine follows the same lambda pattern as the benches.
        class_5616.method_32144(ThematicBlockEntities.ARCADE_MACHINE_ENTITY, context -> new ArcadeMachineRenderer());
        // From here on, block entity renderers go through Fabric's BlockEntityRendererRegistry
        // with constructor references, so MicrowaveRenderer, SusSoulSoilRenderer and
        // DisplayStandRenderer must each have a constructor that accepts the factory's context,
        // which the lambdas above drop.
        BlockEntityRendererRegistry.register(ThematicBlockEntities.MICROWAVE_ENTITY, MicrowaveRenderer::new);
        BlockEntityRendererRegistry.register(ThematicBlockEntities.SUSPICIOUS_SOUL_SOIL_ENTITY, SusSoulSoilRenderer::new);
        BlockEntityRendererRegistry.register(ThematicBlockEntities.DISPLAY_STAND_ENTITY, DisplayStandRenderer::new);
        // Arrows
        EntityRendererRegistry.register(Base.ARROW.getEntityType(), ArrowRenderer::new);
        // Each arrow ability object on Base supplies its entity type through getEntityType, and
        // Fabric's EntityRendererRegistry pairs that type with a renderer constructor taking the
        // renderer context; nineteen arrow types are covered here, each with its own renderer
        // class.
        EntityRendererRegistry.register(Base.BOLA_ARROW.getEntityType(), BolaRenderer::new);
        EntityRendererRegistry.register(Base.BOXING_GLOVE_ARROW.getEntityType(), BoxingRenderer::new);
        EntityRendererRegistry.register(Base.CRYONIC_ARROW.getEntityType(), CryonicRenderer::new);
        EntityRendererRegistry.register(Base.ELECTRIC_ARROW.getEntityType(), ElectricRenderer::new);
        EntityRendererRegistry.register(Base.EMP_ARROW.getEntityType(), EMPRenderer::new);
        EntityRendererRegistry.register(Base.EXPLOSIVE_ARROW.getEntityType(), ExplosiveRenderer::new);
        EntityRendererRegistry.register(Base.FIRE_ARROW.getEntityType(), FireRenderer::new);
        EntityRendererRegistry.register(Base.FLASH_ARROW.getEntityType(), FlashRenderer::new);
        EntityRendererRegistry.register(Base.SAW_ARROW.getEntityType(), SawRenderer::new);
        EntityRendererRegistry.register(Base.GRAPPLE_ARROW.getEntityType(), GrappleRenderer::new);
        EntityRendererRegistry.register(Base.KRYPTONITE_ARROW.getEntityType(), KryptoniteRenderer::new);
        EntityRendererRegistry.register(Base.MORE_EXPLOSIVE_ARROW.getEntityType(), MoreExplosiveRenderer::new);
        EntityRendererRegistry.register(Base.NTH_ARROW.getEntityType(), NthRenderer::new);
        EntityRendererRegistry.register(Base.RIOT_ARROW.getEntityType(), RiotRenderer::new);
        EntityRendererRegistry.register(Base.SEEKER_ARROW.getEntityType(), SeekerRenderer::new);
        EntityRendererRegistry.register(Base.SMOKE_ARROW.getEntityType(), SmokeRenderer::new);
        EntityRendererRegistry.register(Base.TEAR_GAS_ARROW.getEntityType(), TearGasRenderer::new);
        // Last arrow pairing; a new arrow type needs both an entry on Base and a line here, or
        // this method registers no renderer for its entities.
        EntityRendererRegistry.register(Base.TRANQ_ARROW.getEntityType(), TranqRenderer::new);
    }

}
