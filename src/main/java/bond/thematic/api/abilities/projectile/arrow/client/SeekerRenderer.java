/*
 * Renders the seeker arrow using textures/entity/arrow/seeker_arrow.png in the thematic namespace.
 */
package bond.thematic.api.abilities.projectile.arrow.client;

import net.minecraft.class_5617;

public class SeekerRenderer extends ArrowRenderer {
    public SeekerRenderer(class_5617.class_5618 ctx) {
        super(ctx, "seeker_arrow");
    }
}
