package bond.thematic.api.abilities.press;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1657;

/**
 * For the duration the wounds close: a heal every second and bleeding stops. Timed as the flurry
 * of AbilityFistFury, every fifth blow a heal.
 */
public class AbilityHealingFactor extends AbilityFistFury {
    public AbilityHealingFactor(String abilityId) {
        super(abilityId);
    }

    @Override
    protected void blow(class_1657 playerEntity) {
        // Only every fifth blow heals, at counter multiples of 20.
        if (getCooldown(playerEntity) % 20 != 0) return;
        // A heal is one fifth of the damage option; damage 10 heals 2 each time.
        playerEntity.method_6025((float) damage(playerEntity) / 5);
        playerEntity.method_6016(ThematicStatusEffects.BLEED);
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().cooldown(45).duration(10).damage(10).build();
    }
}
