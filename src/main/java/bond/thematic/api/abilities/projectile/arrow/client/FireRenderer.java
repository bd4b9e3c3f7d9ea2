/*
 * Renders the fire arrow using textures/entity/arrow/fire_arrow.png in the thematic namespace.
 */
package bond.thematic.api.abilities.projectile.arrow.client;

import net.minecraft.class_5617;

public class FireRenderer extends ArrowRenderer {
    public FireRenderer(class_5617.class_5618 ctx) {
        super(ctx, "fire_arrow");
    }
}
