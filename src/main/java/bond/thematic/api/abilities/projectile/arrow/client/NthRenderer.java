/*
 * Renders the nth arrow using textures/entity/arrow/nth_arrow.png in the thematic namespace.
 */
package bond.thematic.api.abilities.projectile.arrow.client;

import net.minecraft.class_5617;

public class NthRenderer extends ArrowRenderer {
    public NthRenderer(class_5617.class_5618 ctx) {
        super(ctx, "nth_arrow");
    }
}
