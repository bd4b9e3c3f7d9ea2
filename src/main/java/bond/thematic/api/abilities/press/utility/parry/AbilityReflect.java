package bond.thematic.api.abilities.press.utility.parry;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.animations.BashAndBlockAnimations;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1676;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

/**
 * For the duration after the press (the parry window of AbilityArmWrap), projectiles that hit the
 * player do no damage and fly back, now owned by the player.
 */
public class AbilityReflect extends AbilityArmWrap {
    private static final RawAnimation REFLECT = RawAnimation.begin().thenPlayAndHold("projectile_reflect");

    public AbilityReflect(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    /** Plays the reflect pose on the suit while the wearer's projectile_reflect is active. */
    public static <T extends GeoAnimatable> AnimationController<T> reflectController(T animatable) {
        return BashAndBlockAnimations.loopWhile(animatable, "Reflect", REFLECT, entity -> isActive(entity, "projectile_reflect"));
    }

    @Override
    public boolean onDamage(class_1309 entity, class_1282 source, float amount) {
        // Unlike the parent, any entity with the window open counts, not only players. Melee hits
        // pass through here.
        if (!(source.method_5526() instanceof class_1676 projectile) || !isActive(entity, getId())) return false;
        // Ownership passes to the reflecting entity, so later hits from the projectile are
        // credited to it.
        projectile.method_7432(entity);
        // The velocity is reversed, so (0.5, 0, -1) becomes (-0.5, 0, 1) and the projectile goes
        // back along its path.
        projectile.method_18799(projectile.method_18798().method_1021(-1));
        // This cancels the damage but leaves the window open, so every projectile in the window is
        // reflected.
        return true;
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().cooldown(12).duration(2).build();
    }
}
