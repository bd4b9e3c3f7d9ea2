/*
 * A press on the server starts the flurry with setActive. While the flurry is active, tick calls
 * blow whenever the counter read by getCooldown is a multiple of four, and only then runs the
 * superclass tick. blow picks the closest living target each time and passes it to hit, which
 * deals damage as the player. Subclasses override blow or hit.
 */
package bond.thematic.api.abilities.press;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * A flurry: for the duration, a blow every four ticks at the closest target in range. Flurry
 * abilities extend this and change the blow.
 */
public class AbilityFistFury extends ThematicAbility {
    public AbilityFistFury(String abilityId) {
        // Defaults the type to PRESS.
        this(abilityId, AbilityType.PRESS);
    }

    public AbilityFistFury(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        // Neither the client side nor an active cooldown starts a flurry.
        if (playerEntity.method_37908().field_9236 || getCooldown(playerEntity) > 0) return;
        // The counter holds the flurry time while active, as in AbilityEnhancedReflexes.
        setActive(playerEntity, getId(), duration(playerEntity), true);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        // The modulo test reads the counter before super.tick runs, so a blow lands on each tick
        // whose counter is 0, 4, 8 and so on while active.
        if (!playerEntity.method_37908().field_9236 && isActive(playerEntity, getId()) && getCooldown(playerEntity) % 4 == 0)
            blow(playerEntity);
        // The superclass tick comes after the blow check, so this tick's update does not affect
        // the test above.
        super.tick(playerEntity, armorStack, tickCooldown);
    }

    protected void blow(class_1657 playerEntity) {
        double range = range(playerEntity);
        // The target is chosen again for each blow, so the flurry follows whoever is closest; with
        // no one in range, the blow is skipped.
        class_1309 target = selectClosestTarget(playerEntity, range, range, range, true);
        if (target != null) hit(playerEntity, target);
    }

    protected void hit(class_1657 playerEntity, class_1309 target) {
        // The damage source is built from the player, and the damage option is cast to float.
        target.method_5643(playerEntity.method_48923().method_48802(playerEntity), (float) damage(playerEntity));
    }

    @Override
    public DefaultOptions getDefaultData() {
        // Defaults are cooldown 15, duration 2, range 3 and damage 3.
        return new DefaultOptions.Builder().cooldown(15).duration(2).range(3).damage(3).build();
    }
}
