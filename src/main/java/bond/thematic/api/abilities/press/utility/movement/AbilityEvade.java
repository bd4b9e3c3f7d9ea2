package bond.thematic.api.abilities.press.utility.movement;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

/**
 * Leaps back, away from the look. The ability stays active for its duration (animations read
 * that), then cools down. Movement abilities extend this and change the push.
 */
public class AbilityEvade extends ThematicAbility {
    public AbilityEvade(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        if (playerEntity.method_37908().field_9236 || getCooldown(playerEntity) > 0) return;

        // The push replaces the current velocity, and the flag sends it to the client.
        playerEntity.method_18799(push(playerEntity));
        playerEntity.field_6037 = true;
        // The counter holds the active time first, as in AbilityEnhancedReflexes.
        setActive(playerEntity, getId(), duration(playerEntity), true);
    }

    /** The look, flattened to the ground. */
    protected static class_243 flatLook(class_1657 playerEntity) {
        // A look straight up or down flattens to zero, and normalizing keeps it zero.
        return playerEntity.method_5720().method_18805(1, 0, 1).method_1029();
    }

    protected class_243 push(class_1657 playerEntity) {
        // Facing north (0, 0, -1), the push is (0, 0.4, 1.2), back and up.
        return flatLook(playerEntity).method_1021(-1.2).method_1031(0, 0.4, 0);
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().cooldown(6).duration(1).build();
    }
}
