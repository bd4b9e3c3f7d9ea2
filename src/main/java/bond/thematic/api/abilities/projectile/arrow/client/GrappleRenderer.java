/*
 * Renders the grapple arrow using textures/entity/arrow/grapple_arrow.png in the thematic
 * namespace.
 */
package bond.thematic.api.abilities.projectile.arrow.client;

import net.minecraft.class_5617;

public class GrappleRenderer extends ArrowRenderer {
    public GrappleRenderer(class_5617.class_5618 ctx) {
        super(ctx, "grapple_arrow");
    }
}
