package bond.thematic.mod.entity.sprite;

import net.minecraft.class_2960;

/**
 * A laugh shown while the laughing effect lasts.
 */
public class LaughEntity extends SpriteEntity {
    public LaughEntity() {
        // Each laugh gets its own random spot and lasts one second.
        super(class_2960.method_43902("thematic", "textures/gui/sprite/laugh.png"));
    }
}
