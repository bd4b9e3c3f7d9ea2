/*
 * Renders the smoke arrow using textures/entity/arrow/smoke_arrow.png in the thematic namespace.
 */
package bond.thematic.api.abilities.projectile.arrow.client;

import net.minecraft.class_5617;

public class SmokeRenderer extends ArrowRenderer {
    public SmokeRenderer(class_5617.class_5618 ctx) {
        super(ctx, "smoke_arrow");
    }
}
