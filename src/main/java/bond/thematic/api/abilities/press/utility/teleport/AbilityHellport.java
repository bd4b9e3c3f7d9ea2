package bond.thematic.api.abilities.press.utility.teleport;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.particle.CircleParticle;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;

/**
 * Teleports onto the block the player looks at, in a ring of flame. Teleport abilities extend
 * this and change where they go or what happens on arrival.
 */
public class AbilityHellport extends ThematicAbility {
    public AbilityHellport(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        // The teleport runs only on the server, and never while the cooldown is running.
        if (playerEntity.method_37908().field_9236 || getCooldown(playerEntity) > 0) return;
        class_243 destination = destination(playerEntity);
        // With no destination, there is no move and no cooldown is spent.
        if (destination == null) return;

        playerEntity.method_20620(destination.field_1352, destination.field_1351, destination.field_1350);
        arrive(playerEntity);
        // The cooldown is charged only after a successful teleport.
        incrementCooldown(playerEntity, cooldown(playerEntity));
    }

    /** On top of the looked-at block within range; null when no block is in range. */
    protected class_243 destination(class_1657 playerEntity) {
        class_2338 pos = ThematicHelper.getTargetBlock(playerEntity, range(playerEntity));
        // The player lands on the block's centre, one block up. Looking at (10,64,3) lands at
        // (10.5,65,3.5).
        return pos == null ? null : new class_243(pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5);
    }

    protected void arrive(class_1657 playerEntity) {
        // This runs after the move, so the flame ring forms around the arrival point.
        ThematicParticleTypes.CIRCLE_PARTICLE_SYSTEM.spawn(playerEntity.method_37908(), playerEntity.method_19538(),
                new CircleParticle(2F, 1.5F, 48, class_2398.field_11240));
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().cooldown(12).range(32).build();
    }
}
