package bond.thematic.mod.entity.thrown;

import bond.thematic.mod.entity.ThematicEntities;

import java.util.Comparator;

import net.minecraft.class_1937;

/**
 * The ultimate card: on its first tick it picks the nearest entity within 16 blocks that its
 * thrower may hit and homes in on it.
 */
public class CardEntityTarget extends CardEntity {

    public CardEntityTarget(class_1937 world) {
        super(ThematicEntities.ULTIMATE_CARD_ENTITY, world);
    }

    @Override
    public void method_5773() {
        // Server side, chosen once on the first tick. If nothing is within 16 blocks, target stays
        // null. Squared distance orders victims the same as distance.
        if (field_6012 == 0 && !method_37908().field_9236)
            target = around(16).stream().min(Comparator.comparingDouble(this::method_5858)).orElse(null);
        super.method_5773();
    }
}
