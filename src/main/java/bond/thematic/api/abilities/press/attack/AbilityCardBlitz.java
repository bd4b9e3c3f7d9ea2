/*
 * Supplies the action for each blow of the inherited blitz: it throws a CardEntity carrying the
 * ability's damage along the look.
 */
package bond.thematic.api.abilities.press.attack;

import bond.thematic.api.abilities.press.AbilityFistFury;
import bond.thematic.mod.entity.thrown.CardEntity;

import net.minecraft.class_1657;

/**
 * For the duration, a card is thrown along the look every four ticks.
 */
public class AbilityCardBlitz extends AbilityFistFury {
    public AbilityCardBlitz(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected void blow(class_1657 playerEntity) {
        // The damage option is a double and is narrowed to a float for the card. The card's speed
        // is 1.5 times the unit look vector.
        CardEntity card = new CardEntity(playerEntity.method_37908(), playerEntity, (float) damage(playerEntity));
        card.method_18799(playerEntity.method_5720().method_1021(1.5));
        playerEntity.method_37908().method_8649(card);
    }
}
