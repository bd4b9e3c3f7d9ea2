/*
 * Client particle built from a spawn position only, the factory dropping the velocity arguments;
 * its tick fades alpha linearly over a 40-tick life.
 */
package bond.thematic.api.registries.particle;

import net.minecraft.class_2400;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/**
 * The stalker's mark: it stays where it appears and fades over two seconds.
 */
public class StalkAppearanceParticle extends class_703 {
    StalkAppearanceParticle(class_638 world, double x, double y, double z) {
        super(world, x, y, z);
        method_3077(40);
    }

    @Override
    public void method_3070() {
        super.method_3070();
        // Alpha is 1 minus age over max age, so it is 0.75 at age 10 and 0 at age 40.
        field_3841 = 1.0F - (float) field_3866 / field_3847;
    }

    public record Factory(class_4002 sprites) implements class_707<class_2400> {
        @Override
        public class_703 method_3090(class_2400 type, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new StalkAppearanceParticle(world, x, y, z);
        }
    }
}
