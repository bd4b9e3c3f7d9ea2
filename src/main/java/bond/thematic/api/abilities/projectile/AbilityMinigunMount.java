/*
 * Fires bullets from a toggle ability: on server ticks while the toggle is on, the tick hook
 * builds a bullet with the ability's damage, places it at the player and spawns it after
 * AbilityGrenade.launch. The static controller ties the suit's spin animation to an active flag,
 * so the visuals follow an on/off state like the one that gates firing.
 */
package bond.thematic.api.abilities.projectile;

import bond.thematic.api.abilities.projectile.throwable.AbilityGrenade;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.animations.BashAndBlockAnimations;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.effect.AbilityEffectRegistry;
import bond.thematic.mod.entity.living.EntityBullet;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

/**
 * While switched on, the suit's mounted minigun spins and fires a bullet along the look every
 * other tick.
 */
public class AbilityMinigunMount extends ThematicAbility {
    private static final RawAnimation SPIN = RawAnimation.begin().thenLoop("minigun");

    /**
     * The type is fixed to TOGGLE; only the id varies between registrations.
     */
    public AbilityMinigunMount(String abilityId) {
        super(abilityId, AbilityType.TOGGLE);
    }

    /** Spins the minigun on the suit while the wearer's minigun_mount is on. */
    public static <T extends GeoAnimatable> AnimationController<T> minigunAnimation(T animatable) {
        // Checks the literal id minigun_mount rather than getId(), so the spin follows only an
        // ability registered under that id.
        return BashAndBlockAnimations.loopWhile(animatable, "Minigun", SPIN, entity -> isActive(entity, "minigun_mount"));
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        // The superclass tick runs first, before the early return, so the base bookkeeping happens
        // whatever the filter below decides.
        super.tick(playerEntity, armorStack, tickCooldown);
        // field_6012 must be even, so only every other tick fires, as the class comment states; at
        // 20 ticks a second that is 10 bullets a second.
        if (playerEntity.method_37908().field_9236 || !isActive(playerEntity, getId()) || playerEntity.field_6012 % 2 != 0) return;
        // Damage comes from the configured options (default 2) cast to float; the effect list
        // holds only the generic effect.
        EntityBullet bullet = new EntityBullet(playerEntity.method_37908(), playerEntity, (float) damage(playerEntity), List.of(AbilityEffectRegistry.GENERIC_EFFECT));
        bullet.method_33574(playerEntity.method_33571());
        // The result of AbilityGrenade.launch, given 3.0, is what gets added to the world, so
        // launch must return the entity to spawn.
        playerEntity.method_37908().method_8649(AbilityGrenade.launch(playerEntity, bullet, 3.0));
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().damage(2).build();
    }
}
