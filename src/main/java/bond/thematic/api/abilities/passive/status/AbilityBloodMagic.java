package bond.thematic.api.abilities.passive.status;

import bond.thematic.api.abilities.triggers.PressStatusEffect;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1657;

/**
 * Blood magic: drains the ability damage from every hittable entity within range as magic damage
 * and heals the caster by what it drains.
 */
public class AbilityBloodMagic extends ThematicAbility implements PressStatusEffect {
    public AbilityBloodMagic(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(class_1657 player, ThematicAbility ability) {
        // Cast once, so every hit and heal uses the same amount.
        float damage = (float) damage(player);
        aoeTargets(player, range(player)).forEach(entity -> {
            // Heals only for damage that lands, so immune targets give nothing; five hits at the
            // default 3 heal 15.
            if (entity.method_5643(player.method_48923().method_48831(), damage)) player.method_6025(damage);
        });
        // The cooldown is set even when nothing was in range.
        setCooldown(player, cooldown(player));
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().range(5.0).damage(3.0).cooldown(300).build();
    }
}
