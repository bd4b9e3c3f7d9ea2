package bond.thematic.api.abilities.projectile.throwable;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.mod.entity.thrown.EntityChainThrow;

import net.minecraft.class_1309;

/**
 * Switching it on throws the chain spear along the look; it drags the first entity it hurts back
 * to the player. The ability then switches off into its cooldown.
 */
public class AbilityGetOverHere extends ThematicAbility {
    public AbilityGetOverHere(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void toggleOnEvent(class_1309 livingEntity) {
        super.toggleOnEvent(livingEntity);
        // Only the server throws. The client runs the base toggle alone.
        if (livingEntity.method_37908().field_9236) return;
        // Launched at 2 blocks per tick through the shared launch helper, then spawned.
        livingEntity.method_37908().method_8649(AbilityGrenade.launch(livingEntity,
                new EntityChainThrow(livingEntity.method_37908(), livingEntity, (float) damage(livingEntity)), 2.0));
        // The ability switches off into its cooldown in the same call, so the toggle never stays
        // on while the spear flies.
        setActive(livingEntity, getId(), cooldown(livingEntity), false);
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().cooldown(80).damage(4).build();
    }
}
