/*
 * Renders the stronger explosive arrow using textures/entity/arrow/more_explosive_arrow.png in the
 * thematic namespace.
 */
package bond.thematic.api.abilities.projectile.arrow.client;

import net.minecraft.class_5617;

public class MoreExplosiveRenderer extends ArrowRenderer {
    public MoreExplosiveRenderer(class_5617.class_5618 ctx) {
        super(ctx, "more_explosive_arrow");
    }
}
