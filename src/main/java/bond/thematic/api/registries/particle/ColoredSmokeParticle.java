/*
 * Client particle tinted by an RGB triple fixed per factory; each of the three factories passes
 * its own colour, spawn position and velocity to the one constructor. It lives 60 ticks, losing
 * horizontal speed each tick and fading linearly.
 */
package bond.thematic.api.registries.particle;

import net.minecraft.class_2400;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/**
 * Gas cloud (tear gas, smoke arrows) in one colour per particle type; it rises slowly and thins out.
 */
public class ColoredSmokeParticle extends class_703 {
    ColoredSmokeParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, float red, float green, float blue) {
        // A 0.01 upward push is added to the spawn's vertical velocity, so even a spawn with no
        // velocity drifts up.
        super(world, x, y, z, velocityX, velocityY + 0.01, velocityZ);
        method_3084(red, green, blue);
        // 60 ticks is three seconds at the game's 20 ticks per second.
        method_3077(60);
    }

    @Override
    public void method_3070() {
        super.method_3070();
        // Only X and Z are damped by 0.9 here; vertical speed is left to the base tick, so
        // sideways spread slows while the rise is not damped by this override.
        field_3852 *= 0.9;
        field_3850 *= 0.9;
        // At age 30 of 60 alpha is 0.5.
        field_3841 = 1.0F - (float) field_3866 / field_3847;
    }

    public record GreenGasFactory(class_4002 sprites) implements class_707<class_2400> {
        @Override
        public class_703 method_3090(class_2400 type, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new ColoredSmokeParticle(world, x, y, z, velocityX, velocityY, velocityZ, 0.3F, 0.8F, 0.2F);
        }
    }

    public record PurpleGasFactory(class_4002 sprites) implements class_707<class_2400> {
        @Override
        public class_703 method_3090(class_2400 type, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new ColoredSmokeParticle(world, x, y, z, velocityX, velocityY, velocityZ, 0.6F, 0.2F, 0.8F);
        }
    }

    public record BlueGasFactory(class_4002 sprites) implements class_707<class_2400> {
        @Override
        public class_703 method_3090(class_2400 type, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new ColoredSmokeParticle(world, x, y, z, velocityX, velocityY, velocityZ, 0.2F, 0.4F, 0.9F);
        }
    }
}
