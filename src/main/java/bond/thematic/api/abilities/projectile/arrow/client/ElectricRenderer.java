/*
 * Renders the electric arrow using textures/entity/arrow/electric_arrow.png in the thematic
 * namespace.
 */
package bond.thematic.api.abilities.projectile.arrow.client;

import net.minecraft.class_5617;

public class ElectricRenderer extends ArrowRenderer {
    public ElectricRenderer(class_5617.class_5618 ctx) {
        super(ctx, "electric_arrow");
    }
}
