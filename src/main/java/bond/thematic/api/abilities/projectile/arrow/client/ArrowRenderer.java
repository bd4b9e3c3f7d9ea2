package bond.thematic.api.abilities.projectile.arrow.client;

import bond.thematic.api.registries.entity.ThematicArrowEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_876;

/**
 * Draws a trick arrow as a vanilla-shaped arrow; the other arrow renderers extend this one and
 * differ only by the texture named after their arrow id.
 */
public class ArrowRenderer extends class_876<ThematicArrowEntity> {
    private final class_2960 texture;

    public ArrowRenderer(class_5617.class_5618 ctx) {
        this(ctx, "arrow");
    }

    protected ArrowRenderer(class_5617.class_5618 ctx, String arrowId) {
        super(ctx);
        // The texture is built once per renderer. The id saw_arrow gives
        // thematic:textures/entity/arrow/saw_arrow.png.
        this.texture = class_2960.method_43902("thematic", "textures/entity/arrow/" + arrowId + ".png");
    }

    @Override
    public class_2960 method_3931(ThematicArrowEntity entity) {
        // Every entity this renderer draws gets the same texture.
        return texture;
    }
}
