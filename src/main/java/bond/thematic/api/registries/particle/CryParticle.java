package bond.thematic.api.registries.particle;

import net.minecraft.class_2400;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/**
 * A sound-wave ring of the canary cry: it travels straight at its velocity for a short while.
 */
public class CryParticle extends class_703 {
    CryParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        // Lives 10 ticks, half a second. Without a tick override it keeps the base motion and
        // stays fully opaque until removed.
        method_3077(10);
    }

    public record Factory(class_4002 sprites) implements class_707<class_2400> {
        @Override
        public class_703 method_3090(class_2400 type, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new CryParticle(world, x, y, z, velocityX, velocityY, velocityZ);
        }
    }
}
