/*
 * A press on the server picks the closest visible entity within range, stores it under the
 * ability's id plus "Target", and makes the ability active for the duration. While the latch is
 * active, each server tick moves the wearer onto the target's back and copies the target's
 * velocity. If the stored target is gone or dead, the latch ends at once and the counter switches
 * to the cooldown. The static controller lets the suit's model loop the latch pose for as long as
 * the latch is active.
 */
package bond.thematic.api.abilities;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.animations.BashAndBlockAnimations;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

/**
 * Latches onto the closest visible entity within range and clings to its back for the duration.
 */
public class AbilityLatch extends ThematicAbility {
    private static final RawAnimation LATCH = RawAnimation.begin().thenLoop("latch");

    public AbilityLatch(String abilityId) {
        super(abilityId, AbilityType.PRESS);
    }

    /** Plays the latch pose on the suit while the wearer's latch is active. */
    public static <T extends GeoAnimatable> AnimationController<T> latchController(T animatable) {
        // The check uses the literal id "latch", so the pose follows only an ability registered
        // under that id.
        return BashAndBlockAnimations.loopWhile(animatable, "Latch", LATCH, entity -> isActive(entity, "latch"));
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        if (playerEntity.method_37908().field_9236 || getCooldown(playerEntity) > 0) return;
        double range = range(playerEntity);
        class_1309 target = selectClosestTarget(playerEntity, range, range, range, true);
        if (target == null) return;
        storeEntity(playerEntity, getId() + "Target", target);
        // The counter holds the latch time while active, as in AbilityEnhancedReflexes.
        setActive(playerEntity, duration(playerEntity), true);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        if (playerEntity.method_37908().field_9236 || !isActive(playerEntity, getId())) return;
        class_1297 target = getEntity(playerEntity, getId() + "Target", playerEntity.method_37908());
        if (target == null || !target.method_5805()) {
            // This hands the counter the full cooldown and clears the active flag, so a latch cut
            // short costs the same wait as a complete one.
            setActive(playerEntity, cooldown(playerEntity), false);
            return;
        }
        // The spot is the target's feet raised by half its height and pulled back half a block
        // along its unit look vector. For a target 1.8 high looking along +z, the wearer ends up
        // 0.9 up and 0.5 toward -z.
        playerEntity.method_33574(target.method_19538().method_1031(0, target.method_17682() * 0.5, 0).method_1019(target.method_5720().method_1021(-0.5)));
        playerEntity.method_18799(target.method_18798());
        // This flags the wearer's velocity as changed, so the copied motion is sent on.
        playerEntity.field_6037 = true;
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().range(4.0).duration(5).cooldown(200).build();
    }
}
