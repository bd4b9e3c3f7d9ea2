/*
 * Sets the wearer's Pehkui base target scale to 0.5 when the ability toggles on and back to 1.0
 * when it toggles off. The superclass handler runs first in both cases.
 */
package bond.thematic.api.abilities.passive.status;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1309;

import virtuoel.pehkui.api.ScaleTypes;

/**
 * Shrinks the wearer to half size (Pehkui base scale) while toggled on.
 */
public class AbilityShrink extends ThematicAbility {
    public AbilityShrink(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void toggleOnEvent(class_1309 livingEntity) {
        super.toggleOnEvent(livingEntity);
        // setTargetScale sets the scale that Pehkui moves toward, not the current scale itself.
        ScaleTypes.BASE.getScaleData(livingEntity).setTargetScale(0.5F);
    }

    @Override
    public void toggleOffEvent(class_1309 livingEntity) {
        super.toggleOffEvent(livingEntity);
        // Restores a fixed 1.0 rather than any scale the entity had before toggling on.
        ScaleTypes.BASE.getScaleData(livingEntity).setTargetScale(1.0F);
    }
}
