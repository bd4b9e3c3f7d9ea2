/*
 * Renders the boxing arrow using textures/entity/arrow/boxing_glove_arrow.png in the thematic
 * namespace.
 */
package bond.thematic.api.abilities.projectile.arrow.client;

import net.minecraft.class_5617;

public class BoxingRenderer extends ArrowRenderer {
    public BoxingRenderer(class_5617.class_5618 ctx) {
        super(ctx, "boxing_glove_arrow");
    }
}
