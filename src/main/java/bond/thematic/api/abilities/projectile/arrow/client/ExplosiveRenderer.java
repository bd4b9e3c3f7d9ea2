/*
 * Renders the explosive arrow using textures/entity/arrow/explosive_arrow.png in the thematic
 * namespace texture.
 */
package bond.thematic.api.abilities.projectile.arrow.client;

import net.minecraft.class_5617;

public class ExplosiveRenderer extends ArrowRenderer {
    public ExplosiveRenderer(class_5617.class_5618 ctx) {
        super(ctx, "explosive_arrow");
    }
}
