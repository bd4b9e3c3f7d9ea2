/*
 * Renders the saw arrow using textures/entity/arrow/saw_arrow.png in the thematic namespace.
 */
package bond.thematic.api.abilities.projectile.arrow.client;

import net.minecraft.class_5617;

public class SawRenderer extends ArrowRenderer {
    public SawRenderer(class_5617.class_5618 ctx) {
        super(ctx, "saw_arrow");
    }
}
