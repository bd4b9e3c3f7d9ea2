package bond.thematic.mod.entity.thrown;

import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1309;
import net.minecraft.class_1937;

/**
 * The triple card: a spinning card that draws in whatever its thrower may hit within 4 blocks as
 * it flies.
 */
public class CardEntityVortex extends CardEntity {

    public CardEntityVortex(class_1937 world) {
        super(ThematicEntities.TRIPLE_CARD_ENTITY, world);
    }

    public CardEntityVortex(class_1937 world, class_1309 owner, float damage) {
        super(ThematicEntities.TRIPLE_CARD_ENTITY, world, owner, damage);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Runs after the card has moved this tick.
        if (!method_37908().field_9236) around(4).forEach(victim -> {
            // Replaces the victim's velocity with a pull of 0.2 toward the card, and marks it
            // changed so it reaches the client.
            victim.method_18799(method_19538().method_1020(victim.method_19538()).method_1029().method_1021(0.2));
            victim.field_6037 = true;
        });
    }
}
