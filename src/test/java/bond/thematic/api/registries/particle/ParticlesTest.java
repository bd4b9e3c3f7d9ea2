/*
 * Checks the mod's particle types and the client particles their factories make. `spawn` looks up
 * the factory that Fabric's registry holds for a type and makes one particle in the client world
 * at (0, 64, 0) with x velocity 0.5; the tests then tick it by hand.
 */
package bond.thematic.api.registries.particle;

import static org.junit.jupiter.api.Assertions.*;

import bond.thematic.TestGame;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2960;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

/** Job M1: the particle types the game registers and the client particles their factories make. */
class ParticlesTest {
    @SuppressWarnings("unchecked")
    private static class_703 spawn(class_2396<?> type) {
        // The factory is created with a null argument and the type is cast to the particle-effect
        // type, so this works only for types that are their own effect.
        class_707<class_2394> factory = (class_707<class_2394>) ParticleFactoryRegistry.getInstance().factories.get(type).create(null);
        return factory.method_3090((class_2394) type, TestGame.game().client.field_1687, 0, 64, 0, 0.5, 0, 0);
    }

    @Test
    void everyTypeIsRegisteredAndItsClientParticleAgesOut() {
        TestGame.reset();
        for (String id : new String[]{"red_laser", "shock_particle", "shock_particle_2", "smoke_particle", "freeze_particle",
                "green_gas", "purple_gas", "blue_gas", "cry", "stalk", "circle"}) {
            class_703 particle = spawn(class_7923.field_41180.method_10223(new class_2960("thematic", id)));
            // Ticks one more time than `method_3082()`, after which `method_3086()` must be false
            // for every listed id.
            for (int tick = 0; tick <= particle.method_3082(); tick++) particle.method_3070();
            assertFalse(particle.method_3086(), id);
        }
    }

    @Test
    void theCircleGrowsFromItsStartToItsEndSizeOverItsLife() {
        TestGame.reset();
        ExpandingCircleParticle circle = (ExpandingCircleParticle) spawn(ThematicParticleTypes.CIRCLE);
        assertEquals(2.5f, circle.size);
        // `method_3082() / 2` is integer division, so an odd value ticks one fewer than half; the
        // size has grown from 2.5 to 26.25.
        for (int tick = 0; tick < circle.method_3082() / 2; tick++) circle.method_3070();
        assertEquals(26.25f, circle.size, 0.01);
    }
}
