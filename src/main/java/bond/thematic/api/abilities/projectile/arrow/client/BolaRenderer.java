/*
 * Renders the bola arrow using textures/entity/arrow/bola_arrow.png in the thematic namespace.
 */
package bond.thematic.api.abilities.projectile.arrow.client;

import net.minecraft.class_5617;

public class BolaRenderer extends ArrowRenderer {
    public BolaRenderer(class_5617.class_5618 ctx) {
        super(ctx, "bola_arrow");
    }
}
