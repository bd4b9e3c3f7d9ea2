package bond.thematic.api.registries.particle;

import net.minecraft.class_2394;

/**
 * One particle at a position, moving with the given velocity.
 */
public record RelativeParticleData(class_2394 particleType, double x, double y, double z, double vectorX, double vectorY, double vectorZ) {
}
