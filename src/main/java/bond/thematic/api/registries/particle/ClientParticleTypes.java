/*
 * Attaches a client-side factory to each particle type constant from ThematicParticleTypes, all
 * through the Fabric ParticleFactoryRegistry singleton; ThematicParticleTypes.initClient delegates
 * here.
 */
package bond.thematic.api.registries.particle;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.minecraft.class_687;
import net.minecraft.class_694;

public class ClientParticleTypes {

    public static void initClient() {
        // RED_LASER and SHOCK_PARTICLE share the same class_687.class_688 constructor reference,
        // as SMOKE_PARTICLE and FREEZE_PARTICLE later share BurstParticle.Factory, so each pair
        // gets identical factory behaviour.
        ParticleFactoryRegistry.getInstance().register(ThematicParticleTypes.RED_LASER, class_687.class_688::new);
        ParticleFactoryRegistry.getInstance().register(ThematicParticleTypes.SHOCK_PARTICLE, class_687.class_688::new);

        ParticleFactoryRegistry.getInstance().register(ThematicParticleTypes.SHOCK_PARTICLE_2, class_694.class_695::new);

        ParticleFactoryRegistry.getInstance().register(ThematicParticleTypes.SMOKE_PARTICLE, BurstParticle.Factory::new);

        ParticleFactoryRegistry.getInstance().register(ThematicParticleTypes.FREEZE_PARTICLE, BurstParticle.Factory::new);

        ParticleFactoryRegistry.getInstance().register(ThematicParticleTypes.GREEN_GAS, ColoredSmokeParticle.GreenGasFactory::new);

        ParticleFactoryRegistry.getInstance().register(ThematicParticleTypes.PURPLE_GAS, ColoredSmokeParticle.PurpleGasFactory::new);

        ParticleFactoryRegistry.getInstance().register(ThematicParticleTypes.BLUE_GAS, ColoredSmokeParticle.BlueGasFactory::new);

        ParticleFactoryRegistry.getInstance().register(ThematicParticleTypes.CRY, CryParticle.Factory::new);

        ParticleFactoryRegistry.getInstance().register(ThematicParticleTypes.STALK, StalkAppearanceParticle.Factory::new);

        // CIRCLE's factory needs extra constructor arguments, so a lambda takes the registry's
        // single argument and passes it on with fixed values 255, 0, 0, 2.5f and 50.0f; changing
        // them alters every CIRCLE particle, including those from SPHERE_SYSTEM.
        ParticleFactoryRegistry.getInstance().register(ThematicParticleTypes.CIRCLE, (spriteProvider) -> new ExpandingCircleParticle.Factory(spriteProvider, 255, 0, 0, 2.5f, 50.0f));
    }
}
