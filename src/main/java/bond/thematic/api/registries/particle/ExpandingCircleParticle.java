package bond.thematic.api.registries.particle;

import net.minecraft.class_2400;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/**
 * A flat ring that stays in place and grows from its start size to its end size over its life.
 */
public class ExpandingCircleParticle extends class_703 {
    private final float startSize;
    private final float endSize;
    /** The ring's current size, which the game would draw the sprite at. */
    float size;

    ExpandingCircleParticle(class_638 world, double x, double y, double z, float red, float green, float blue, float startSize, float endSize) {
        super(world, x, y, z);
        this.startSize = startSize;
        this.endSize = endSize;
        this.size = startSize;
        method_3084(red, green, blue);
        // Lives 20 ticks, over which size and alpha run their full range.
        method_3077(20);
    }

    @Override
    public void method_3070() {
        super.method_3070();
        float progress = (float) field_3866 / field_3847;
        // Linear growth: from 0.5 to 2.0, at age 10 of 20 the size is 0.5 + 1.5 × 0.5 = 1.25.
        size = startSize + (endSize - startSize) * progress;
        // The same progress drives the fade, so the ring is invisible just as it reaches full
        // size.
        field_3841 = 1.0F - progress;
    }

    /** Colour in 0..255 per channel. */
    public record Factory(class_4002 sprites, int red, int green, int blue, float startSize, float endSize) implements class_707<class_2400> {
        @Override
        public class_703 method_3090(class_2400 type, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            // Channels are divided by 255 to give 0..1: 255 gives 1.0 and 128 gives about 0.5.
            return new ExpandingCircleParticle(world, x, y, z, red / 255F, green / 255F, blue / 255F, startSize, endSize);
        }
    }
}
