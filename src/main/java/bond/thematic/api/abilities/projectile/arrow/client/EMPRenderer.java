/*
 * Renders the EMP arrow using textures/entity/arrow/emp_arrow.png in the thematic namespace.
 */
package bond.thematic.api.abilities.projectile.arrow.client;

import net.minecraft.class_5617;

public class EMPRenderer extends ArrowRenderer {
    public EMPRenderer(class_5617.class_5618 ctx) {
        super(ctx, "emp_arrow");
    }
}
