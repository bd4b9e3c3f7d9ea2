/*
 * Server-side press that gives each target fresh copies of the effects passed to the constructor.
 * With splash, the targets are everything from aoeTargets within range, and a ring of dust in the
 * given colour is drawn. Without splash, only the closest living target is affected. Finding no
 * target charges no cooldown.
 */
package bond.thematic.api.abilities.press;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.particle.CircleParticle;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.util.ThematicHelper;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Throws a concoction that gives its effects: with splash, to everything in range in a cloud of
 * its colour; without, only to the closest target.
 */
public class AbilityThrowPotion extends ThematicAbility {
    /**
     * Chooses between area and single-target mode.
     */
    private final boolean splash;
    /**
     * Packed colour, split into channels only for the splash ring.
     */
    private final int color;
    /**
     * Template effects that are copied on each use and never applied directly.
     */
    private final class_1293[] effects;

    /**
     * color is an Integer unboxed into the int field, so a null value throws here.
     */
    public AbilityThrowPotion(String abilityId, boolean splash, Integer color, class_1293... effects) {
        super(abilityId, AbilityType.PRESS);
        this.splash = splash;
        this.color = color;
        this.effects = effects;
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        if (playerEntity.method_37908().field_9236 || getCooldown(playerEntity) > 0) return;
        double range = range(playerEntity);
        // The closest target is searched for even in splash mode, where it is not used.
        class_1309 closest = selectClosestTarget(playerEntity, range, range, range, true);
        // Splash takes every target in range; otherwise there is one target or an empty list.
        List<class_1309> targets = splash ? aoeTargets(playerEntity, range) : closest == null ? List.of() : List.of(closest);
        // With nothing in range, there are no effects, no particles and no cooldown.
        if (targets.isEmpty()) return;

        // Each target gets its own copies, so the shared templates are never changed.
        targets.forEach(target -> {
            for (class_1293 effect : effects) target.method_6092(new class_1293(effect));
        });
        if (splash) {
            // decimalToRGB gives an array whose first three entries are used as the red, green and
            // blue of the dust.
            int[] rgb = ThematicHelper.decimalToRGB(color);
            // Ring radius equals the range used to find targets.
            ThematicParticleTypes.CIRCLE_PARTICLE_SYSTEM.spawn(playerEntity.method_37908(), playerEntity.method_19538(),
                    new CircleParticle(1F, (float) range, 64, ThematicParticleTypes.createColoredDustParticle(rgb[0], rgb[1], rgb[2], 1F)));
        }
        // The cooldown is added once, however many targets were affected.
        incrementCooldown(playerEntity, cooldown(playerEntity));
    }

    @Override
    public DefaultOptions getDefaultData() {
        // No duration default is set because each effect carries its own duration.
        return new DefaultOptions.Builder().cooldown(20).range(5).build();
    }
}
