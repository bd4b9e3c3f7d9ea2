package bond.thematic.mod.entity.thrown;

import bond.thematic.api.registries.entity.ThematicThrowableEntity;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;

/**
 * A thrown playing card: it flies straight and cuts the first thing it hits. The other cards
 * build on it.
 */
public class CardEntity extends ThematicThrowableEntity {

    /**
     * Type and world only. Gravity is left as it is.
     */
    public CardEntity(class_1937 world) {
        super(ThematicEntities.CARD_ENTITY, world);
    }

    public CardEntity(class_1937 world, class_1309 owner, float damage) {
        this(ThematicEntities.CARD_ENTITY, world, owner, damage);
    }

    protected CardEntity(class_1299<? extends CardEntity> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Shared by the card variants, which pass their own entity type.
     */
    protected CardEntity(class_1299<? extends CardEntity> type, class_1937 world, class_1309 owner, float damage) {
        super(type, world, owner, damage);
        // Only the thrown constructor turns gravity off, so a thrown card flies straight.
        method_5875(true);
    }
}
