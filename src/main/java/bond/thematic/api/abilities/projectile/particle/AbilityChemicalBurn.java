/*
 * On a server-side press off cooldown, shoots five green-gas particles carrying the ability's
 * damage, then starts the cooldown, which blocks further presses until it is back to zero.
 */
package bond.thematic.api.abilities.projectile.particle;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.particle.ThematicParticleTypes;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Splashes acid along the look: a spread of five green drops that burn what they hit.
 */
public class AbilityChemicalBurn extends ThematicAbility {
    public AbilityChemicalBurn(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        if (playerEntity.method_37908().field_9236 || getCooldown(playerEntity) > 0) return;
        // The cast applies before doubling: range 8 gives 16, and 8.7 would also give 16.
        for (int i = 0; i < 5; i++)
            shootParticle(playerEntity, ThematicParticleTypes.GREEN_GAS, 6F, (float) damage(playerEntity), (int) range(playerEntity) * 2, 1F);
        // Set after the loop, so one press yields all five shots.
        incrementCooldown(playerEntity, cooldown(playerEntity));
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().cooldown(60).range(8).damage(4).build();
    }
}
