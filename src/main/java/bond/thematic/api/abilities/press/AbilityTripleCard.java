/*
 * Server-side press that spawns three CardEntityVortex cards with yaw offsets of -10, 0 and 10.
 * Each card carries the damage option and moves at 1.5 times a unit direction, and the cooldown is
 * added after all three.
 */
package bond.thematic.api.abilities.press;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.mod.entity.thrown.CardEntityVortex;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

/**
 * Throws three cards in a fan: along the look and ten degrees to either side.
 */
public class AbilityTripleCard extends ThematicAbility {
    /**
     * The id is fixed to triple_card, and the type is always PRESS.
     */
    public AbilityTripleCard() {
        super("triple_card", AbilityType.PRESS);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        // The client side and an active cooldown both return before any card is made.
        if (playerEntity.method_37908().field_9236 || getCooldown(playerEntity) > 0) return;
        // spread takes the values -10, 0 and 10, so there are exactly three cards.
        for (int spread = -10; spread <= 10; spread += 10) {
            // Each card gets its own damage value, read from the options for each card.
            CardEntityVortex card = new CardEntityVortex(playerEntity.method_37908(), playerEntity, (float) damage(playerEntity));
            // method_1030 turns pitch and offset yaw into a direction that is scaled to 1.5: at
            // yaw 90, the cards go at yaw 80, 90 and 100.
            card.method_18799(class_243.method_1030(playerEntity.method_36455(), playerEntity.method_36454() + spread).method_1021(1.5));
            // Each card is added to the player's world separately.
            playerEntity.method_37908().method_8649(card);
        }
        // The cooldown is charged once for the whole fan.
        incrementCooldown(playerEntity, cooldown(playerEntity));
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().cooldown(8).damage(4).build();
    }
}
