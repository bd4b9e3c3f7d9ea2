/*
 * Renders the tear gas arrow using textures/entity/arrow/tear_gas_arrow.png in the thematic
 * namespace.
 */
package bond.thematic.api.abilities.projectile.arrow.client;

import net.minecraft.class_5617;

public class TearGasRenderer extends ArrowRenderer {
    public TearGasRenderer(class_5617.class_5618 ctx) {
        super(ctx, "tear_gas_arrow");
    }
}
