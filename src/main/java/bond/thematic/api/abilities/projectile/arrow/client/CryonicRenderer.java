/*
 * Renders the cryonic arrow using textures/entity/arrow/cryonic_arrow.png in the thematic
 * namespace.
 */
package bond.thematic.api.abilities.projectile.arrow.client;

import net.minecraft.class_5617;

public class CryonicRenderer extends ArrowRenderer {
    public CryonicRenderer(class_5617.class_5618 ctx) {
        super(ctx, "cryonic_arrow");
    }
}
