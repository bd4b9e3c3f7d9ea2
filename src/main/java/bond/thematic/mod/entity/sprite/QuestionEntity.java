package bond.thematic.mod.entity.sprite;

import net.minecraft.class_2960;

/**
 * A question mark shown while the questioning effect lasts.
 */
public class QuestionEntity extends SpriteEntity {
    public QuestionEntity() {
        // Each question mark gets its own random spot and lasts one second.
        super(class_2960.method_43902("thematic", "textures/gui/sprite/question.png"));
    }
}
