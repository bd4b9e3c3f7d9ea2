/*
 * Renders the tranq arrow using textures/entity/arrow/tranq_arrow.png in the thematic namespace.
 */
package bond.thematic.api.abilities.projectile.arrow.client;

import net.minecraft.class_5617;

public class TranqRenderer extends ArrowRenderer {
    public TranqRenderer(class_5617.class_5618 ctx) {
        super(ctx, "tranq_arrow");
    }
}
