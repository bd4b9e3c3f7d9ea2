package bond.thematic.api.registries.particle;

import net.minecraft.class_2394;
import net.minecraft.class_2398;

/**
 * Data of the column/ring particle systems: height (layers), radius, particles per layer and the particle drawn.
 */
public record CircleParticle(float height, float radius, int density, class_2394 particleType) {

    /** For systems that draw their own particle (KRYPTONITE_SYSTEM's green dust); the type only fills the record. */
    public CircleParticle(float height, float radius, int density) {
        // Records made this way all carry the dust type, so a system that reads particleType draws
        // dust.
        this(height, radius, density, class_2398.field_11211);
    }
}
