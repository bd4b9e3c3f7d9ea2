/*
 * Overrides AbilityMobFriendly's affect hook so each mob it is called with gets a 5-tick glowing
 * effect, and sets the default range to 24.
 */
package bond.thematic.api.abilities.passive.status;

import bond.thematic.api.abilities.passive.AbilityMobFriendly;
import bond.thematic.api.registries.armors.ability.DefaultOptions;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1308;

/**
 * Reads hostile intent: mobs within range that target the wearer glow.
 */
public class AbilityMindRead extends AbilityMobFriendly {
    public AbilityMindRead(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected void affect(class_1308 mob) {
        // The short duration makes the glow fade soon after the hook stops being called for that
        // mob.
        mob.method_6092(new class_1293(class_1294.field_5912, 5, 0, false, false));
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().range(24.0).build();
    }
}
