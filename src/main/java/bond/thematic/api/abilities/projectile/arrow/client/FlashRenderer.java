/*
 * Renders the flash arrow using textures/entity/arrow/flash_arrow.png in the thematic namespace.
 */
package bond.thematic.api.abilities.projectile.arrow.client;

import net.minecraft.class_5617;

public class FlashRenderer extends ArrowRenderer {
    public FlashRenderer(class_5617.class_5618 ctx) {
        super(ctx, "flash_arrow");
    }
}
