/*
 * Registers a hit listener for server-side use. When an attacker that has this ability hits a
 * living target, the listener adds a push along the attacker's flattened look, plus 0.3 upward, to
 * the target's velocity. It returns false for every hit.
 */
package bond.thematic.api.abilities.press.utility;

import bond.thematic.api.callbacks.HitEntityCallback;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1309;
import net.minecraft.class_243;

/**
 * Trained blows: every melee hit by a wearer knocks the target back along the wearer's look.
 */
public class AbilityMartialArts extends ThematicAbility {
    public AbilityMartialArts(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void serverEvents() {
        HitEntityCallback.EVENT.register((attacker, target, source, amount) -> {
            if (target instanceof class_1309 living && !attacker.method_37908().field_9236 && hasAbility(attacker, getId())) {
                // The look is flattened to the ground and normalised, so a player looking along +x
                // gives a push of (1, 0.3, 0) however steep the look is.
                class_243 push = attacker.method_5720().method_18805(1, 0, 1).method_1029().method_1031(0, 0.3, 0);
                living.method_18799(living.method_18798().method_1019(push));
                // Marks the velocity as changed so the new motion reaches clients.
                living.field_6037 = true;
            }
            return false;
        });
    }
}
