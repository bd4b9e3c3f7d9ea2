/*
 * Renders the kryptonite arrow using textures/entity/arrow/kryptonite_arrow.png in the thematic
 * namespace texture.
 */
package bond.thematic.api.abilities.projectile.arrow.client;

import net.minecraft.class_5617;

public class KryptoniteRenderer extends ArrowRenderer {
    public KryptoniteRenderer(class_5617.class_5618 ctx) {
        super(ctx, "kryptonite_arrow");
    }
}
