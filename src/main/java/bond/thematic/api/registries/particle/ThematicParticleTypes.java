/*
 * Declares the mod's simple particle types and a set of owo ParticleSystem handlers, registered on
 * ThematicNetwork.ABILITY_PARTICLES, that compute positions and velocities around a point and pass
 * each one to the world's method_8406. Static initializers run in declaration order when the class
 * is first initialized, so touching any member, such as calling initServer, also registers every
 * system. initServer binds each simple type to an id, while initClient hands off to
 * ClientParticleTypes to attach factories to the same constants.
 */
package bond.thematic.api.registries.particle;

import bond.thematic.api.network.ThematicNetwork;

import io.wispforest.owo.particles.systems.ParticleSystem;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2390;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

import org.joml.Vector3f;

public class ThematicParticleTypes extends class_2398 {

    /**
     * All eleven types come from FabricParticleTypes.simple(), so emitters pass them with no
     * parameters beyond position and the three trailing values.
     */
    public static final class_2400 RED_LASER = FabricParticleTypes.simple();
    public static final class_2400 SHOCK_PARTICLE = FabricParticleTypes.simple();
    public static final class_2400 SHOCK_PARTICLE_2 = FabricParticleTypes.simple();
    public static final class_2400 SMOKE_PARTICLE = FabricParticleTypes.simple();

    public static final class_2400 FREEZE_PARTICLE = FabricParticleTypes.simple();

    public static final class_2400 GREEN_GAS = FabricParticleTypes.simple();

    public static final class_2400 BLUE_GAS = FabricParticleTypes.simple();

    public static final class_2400 PURPLE_GAS = FabricParticleTypes.simple();

    public static final class_2400 CRY = FabricParticleTypes.simple();

    public static final class_2400 STALK = FabricParticleTypes.simple();

    public static final class_2400 CIRCLE = FabricParticleTypes.simple();

    /**
     * Emits a particle type chosen by the sender at the system's pos, using the data's vector
     * fields as the last three method_8406 arguments.
     */
    public static final ParticleSystem<RelativeParticleData> RELATIVE_PLAYER_PARTICLE_SYSTEM = ThematicNetwork.ABILITY_PARTICLES.register(RelativeParticleData.class, (world, pos, data) -> {
        world.method_8406(data.particleType(), pos.field_1352, pos.field_1351, pos.field_1350, data.vectorX(), data.vectorY(), data.vectorZ());
    });

    /**
     * STALK_SYSTEM and SPHERE_SYSTEM both take PositionParticle and ignore pos, emitting at the
     * coordinates carried in the data with zero for the last three arguments.
     */
    public static final ParticleSystem<PositionParticle> STALK_SYSTEM = ThematicNetwork.ABILITY_PARTICLES.register(PositionParticle.class, (world, pos, data) -> {
        world.method_8406(ThematicParticleTypes.STALK, data.x(), data.y(), data.z(), 0.0, 0.0, 0.0);
    });

    public static final ParticleSystem<PositionParticle> SPHERE_SYSTEM = ThematicNetwork.ABILITY_PARTICLES.register(PositionParticle.class, (world, pos, data) -> {
        world.method_8406(ThematicParticleTypes.CIRCLE, data.x(), data.y(), data.z(), 0.0, 0.0, 0.0);
    });

    /**
     * Fills a stack of discs with a fixed dark green class_2390, built the same way
     * createColoredDustParticle(0, 70, 0, 0.45f) would build it. Layers advance by 0.15 up to
     * height, and yOffset maps them onto a span from radius/2 below pos.field_1351 to just under
     * radius/2 above it, so height sets spacing, not total span; radius 2 and height 3 give about
     * 20 layers 0.1 apart. A height of zero or less emits nothing.
     */
    public static final ParticleSystem<CircleParticle> KRYPTONITE_SYSTEM = ThematicNetwork.ABILITY_PARTICLES.register(CircleParticle.class, (world, pos, data) -> {
        int particleCount = data.density();
        double radius = data.radius();
        float layers = data.height();
        for (float layer = 0; layer < layers; layer += 0.15f) {
            double yOffset = pos.field_1351 + (layer * (radius / layers)) - (radius / 2);
            for (int i = 0; i < particleCount; i++) {
                double angle = world.field_9229.method_43058() * Math.PI * 2;
                double distance = world.field_9229.method_43058() * radius;
                double xOffset = pos.field_1352 + Math.cos(angle) * distance;
                double zOffset = pos.field_1350 + Math.sin(angle) * distance;
                world.method_8406(new class_2390(new Vector3f(0.0f, 70.0f / 255.0f, 0.0f), 0.45f), xOffset, yOffset, zOffset, 0.0, 0.001, 0.0);
            }
        }
    });

    /**
     * Same layered disc as KRYPTONITE_SYSTEM but the sender picks the particle type; density is a
     * per-layer count, so the total is roughly density times height/0.15.
     */
    public static final ParticleSystem<CircleParticle> CIRCLE_PARTICLE_SYSTEM = ThematicNetwork.ABILITY_PARTICLES.register(CircleParticle.class, (world, pos, data) -> {
        int particleCount = data.density();
        double radius = data.radius();
        float layers = data.height();
        for (float layer = 0; layer < layers; layer += 0.15f) {
            double yOffset = pos.field_1351 + (layer * (radius / layers)) - (radius / 2);
            for (int i = 0; i < particleCount; i++) {
                double angle = world.field_9229.method_43058() * Math.PI * 2;
                // Distance is drawn uniformly from 0 to radius rather than by area, so points
                // bunch toward the centre of each disc.
                double distance = world.field_9229.method_43058() * radius;
                double xOffset = pos.field_1352 + Math.cos(angle) * distance;
                double zOffset = pos.field_1350 + Math.sin(angle) * distance;
                world.method_8406(data.particleType(), xOffset, yOffset, zOffset, 0.0, 0.001, 0.0);
            }
        }
    });

    /**
     * Builds a cone: each 0.25 layer gets a radius and a particle count scaled by layer/height,
     * from one particle at zero radius up toward density at full radius. With density 10, radius 4
     * and height 2 there are 8 layers; the layer at 1.0 has fraction 0.5, radius 2 and (int)(1 +
     * 0.5 * 9) = 5 particles.
     */
    public static final ParticleSystem<CircleParticle> TORNADO_PARTICLE_SYSTEM = ThematicNetwork.ABILITY_PARTICLES.register(CircleParticle.class, (world, pos, data) -> {
        int baseParticleCount = 1;
        int maxParticleCount = data.density();
        double maxRadius = data.radius();
        float totalLayers = data.height();
        float layerStep = 0.25f;

        for (float layer = 0; layer < totalLayers; layer += layerStep) {
            float fraction = layer / totalLayers;

            double currentRadius = maxRadius * fraction;

            int currentParticleCount = (int) (baseParticleCount + fraction * (maxParticleCount - baseParticleCount));
            // A density below 1 makes the interpolated count 0 or negative; this keeps one
            // particle per layer.
            currentParticleCount = Math.max(1, currentParticleCount);

            // Unlike the disc systems, layer is added directly to the coordinate, so the cone
            // spans height vertically, shifted down by half the radius rather than half the
            // height.
            double yOffset = pos.field_1351 + layer - (maxRadius / 2);

            for (int i = 0; i < currentParticleCount; i++) {
                double angle = world.field_9229.method_43058() * Math.PI * 2;
                double distance = world.field_9229.method_43058() * currentRadius;
                double xOffset = pos.field_1352 + Math.cos(angle) * distance;
                double zOffset = pos.field_1350 + Math.sin(angle) * distance;

                world.method_8406(data.particleType(), xOffset, yOffset, zOffset, 0.0, 0.001, 0.0);
            }
        }
    });

    public static final ParticleSystem<HeartParticle> HEART_PARTICLE_SYSTEM = ThematicNetwork.ABILITY_PARTICLES.register(HeartParticle.class, (world, pos, data) -> {
        // Ignores data and emits the inherited field_11201 at pos, with 0.015 as the middle of the
        // last three arguments.
        world.method_8406(field_11201, pos.field_1352, pos.field_1351, pos.field_1350, 0.0, 0.015, 0.0);
    });

    public static final ParticleSystem<CircleParticle> CORPS_SURGE_SYSTEM = ThematicNetwork.ABILITY_PARTICLES.register(CircleParticle.class, (world, pos, data) -> {
        spawnSurgeParticles(world, pos, data);
    });

    /**
     * Runs three passes in a fixed order with one random source from world.method_8409(): flat
     * rings, a tapering dome, then a scatter. The dome and scatter both draw from that source, so
     * their order decides which values each gets.
     */
    private static void spawnSurgeParticles(class_1937 world, class_243 pos, CircleParticle data) {
        float radius = data.radius();
        int density = data.density();
        float height = data.height();
        class_2394 particleType = data.particleType();

        class_5819 random = world.method_8409();

        spawnExpandingRings(world, pos, radius, density, particleType, random);

        spawnBurstDome(world, pos, radius, height, density, particleType, random);

        spawnRandomParticles(world, pos, radius, height, density, particleType, random);
    }

    /**
     * Emits three rings at one, two and three thirds of radius, each with max(8, density ×
     * ringRadius/radius) particles at equal angles; density 30 gives 10, 20 and 30. Velocity
     * points outward along each angle with a fixed 0.08 middle component. If radius is 0 the ratio
     * is NaN, which casts to 0, so each ring still gets 8.
     */
    private static void spawnExpandingRings(class_1937 world, class_243 pos, float radius, int density, class_2394 particleType, class_5819 random) {
        int ringCount = 3;
        for (int ring = 0; ring < ringCount; ring++) {
            float ringRadius = radius * ((float) (ring + 1) / ringCount);
            int particlesInRing = Math.max(8, (int) (density * (ringRadius / radius)));

            for (int i = 0; i < particlesInRing; i++) {
                double angle = ((double) i / particlesInRing) * Math.PI * 2;
                double xOffset = pos.field_1352 + Math.cos(angle) * ringRadius;
                double yOffset = pos.field_1351 + 0.1;
                double zOffset = pos.field_1350 + Math.sin(angle) * ringRadius;
                float vx = (float) Math.cos(angle) * 0.1f;
                float vy = 0.08f;
                float vz = (float) Math.sin(angle) * 0.1f;

                world.method_8406(particleType, xOffset, yOffset, zOffset, vx, vy, vz);
            }
        }
    }

    /**
     * Stacks layers whose radius shrinks linearly toward 20 percent and whose count falls toward
     * half, with each layer placed at heightPercent × height above pos. With radius 4, height 5
     * and density 20, layer 2 has heightPercent 0.4, radius 2.72, y offset 2 and 16 particles.
     */
    private static void spawnBurstDome(class_1937 world, class_243 pos, float radius, float height, int density, class_2394 particleType, class_5819 random) {
        // Height is truncated for the layer count but used unrounded for spacing, so a height
        // below 5 still gets five layers squeezed into that height.
        int layers = Math.max(5, (int) height);

        for (int layer = 0; layer < layers; layer++) {
            float heightPercent = (float) layer / layers;
            float layerRadius = radius * (1.0f - heightPercent * 0.8f);
            double layerY = pos.field_1351 + (heightPercent * height);

            int particlesInLayer = Math.max(4, (int) (density * (1.0f - heightPercent * 0.5f)));

            for (int i = 0; i < particlesInLayer; i++) {
                double angle = random.method_43058() * Math.PI * 2;
                // Jitters each particle between 0.8 and 1.2 times the layer radius so the dome
                // edge is not a clean circle.
                double distance = layerRadius * (0.8 + random.method_43058() * 0.4);
                double xOffset = pos.field_1352 + Math.cos(angle) * distance;
                double zOffset = pos.field_1350 + Math.sin(angle) * distance;

                float vx = (float) Math.cos(angle) * 0.05f;
                float vy = 0.1f + heightPercent * 0.1f;
                float vz = (float) Math.sin(angle) * 0.05f;

                world.method_8406(particleType, xOffset, layerY, zOffset, vx, vy, vz);
            }
        }
    }

    /**
     * Scatters density × 2 particles in a spherical shell between half and full radius. Velocity
     * scales with the offset, so particles farther out move outward faster.
     */
    private static void spawnRandomParticles(class_1937 world, class_243 pos, float radius, float height, int density, class_2394 particleType, class_5819 random) {
        int randomParticleCount = density * 2;

        for (int i = 0; i < randomParticleCount; i++) {
            double theta = random.method_43058() * Math.PI * 2;
            double phi = random.method_43058() * Math.PI;
            double distance = radius * (0.5 + random.method_43058() * 0.5);

            double x = distance * Math.sin(phi) * Math.cos(theta);
            double y = distance * Math.cos(phi);
            double z = distance * Math.sin(phi) * Math.sin(theta);

            // Folding y through abs puts the lower hemisphere on top, and the min caps the rise at
            // height.
            y = Math.abs(y);
            y = Math.min(y, height);

            float vx = (float) x * 0.03f;
            float vy = 0.05f + (float) y * 0.02f;
            float vz = (float) z * 0.03f;

            world.method_8406(particleType, pos.field_1352 + x, pos.field_1351 + y, pos.field_1350 + z, vx, vy, vz);
        }
    }

    /**
     * Scales 0–255 channel values into the 0–1 floats the Vector3f holds; 255, 128, 0 becomes 1.0,
     * about 0.502 and 0.0. Values outside 0–255 pass through unclamped.
     */
    public static class_2390 createColoredDustParticle(int r, int g, int b, float scale) {
        float rf = r / 255.0f;
        float gf = g / 255.0f;
        float bf = b / 255.0f;
        return new class_2390(new Vector3f(rf, gf, bf), scale);
    }

    /**
     * Binds each simple type to a thematic-namespaced id in class_7923.field_41180 via
     * class_2378.method_10230; these are the same eleven constants ClientParticleTypes gives
     * factories to.
     */
    public static void initServer() {
        class_2378.method_10230(class_7923.field_41180, class_2960.method_43902("thematic", "red_laser"), RED_LASER);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_43902("thematic", "shock_particle"), SHOCK_PARTICLE);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_43902("thematic", "shock_particle_2"), SHOCK_PARTICLE_2);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_43902("thematic", "smoke_particle"), SMOKE_PARTICLE);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_43902("thematic", "freeze_particle"), FREEZE_PARTICLE);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_43902("thematic", "green_gas"), GREEN_GAS);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_43902("thematic", "purple_gas"), PURPLE_GAS);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_43902("thematic", "blue_gas"), BLUE_GAS);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_43902("thematic", "cry"), CRY);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_43902("thematic", "stalk"), STALK);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_43902("thematic", "circle"), CIRCLE);
    }

    /**
     * Delegates wholly to ClientParticleTypes.initClient; calling it also initializes this class,
     * so the particle systems are registered first.
     */
    public static void initClient() {
        ClientParticleTypes.initClient();
    }
}
