package bond.thematic.api.util;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1309;

/**
 * Injected into LivingEntity (class_1309) so any living entity can be asked whether an attacker
 * may hit it, by the mod's rules in ThematicAbility.canHit.
 */
public interface ThematicLivingEntity {

    /**
     * Casts itself to LivingEntity, so only classes that extend it can use this default.
     */
    default boolean thematic$canHit(class_1309 attacker) {
        return ThematicAbility.canHit(attacker, (class_1309) this);
    }
}
