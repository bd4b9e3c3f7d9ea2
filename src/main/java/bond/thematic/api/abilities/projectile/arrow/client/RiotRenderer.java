/*
 * Renders the riot arrow using textures/entity/arrow/riot_arrow.png in the thematic namespace.
 */
package bond.thematic.api.abilities.projectile.arrow.client;

import net.minecraft.class_5617;

public class RiotRenderer extends ArrowRenderer {
    public RiotRenderer(class_5617.class_5618 ctx) {
        super(ctx, "riot_arrow");
    }
}
