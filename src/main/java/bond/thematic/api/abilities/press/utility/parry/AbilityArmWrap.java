package bond.thematic.api.abilities.press.utility.parry;

import bond.thematic.api.callbacks.EntityEvents;
import bond.thematic.api.event.EventBus;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.animations.BashAndBlockAnimations;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1799;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

/**
 * A parry: for the duration after the press, the first melee attacker's hit is caught, the arm
 * wraps it and the attacker is crippled; the parry then cools down. Parries extend this and change
 * the counter.
 */
public class AbilityArmWrap extends ThematicAbility implements EntityEvents.DamageCallback {
    private static final RawAnimation WRAP = RawAnimation.begin().thenPlayAndHold("arm_wrap");

    /**
     * Without a type, the parry is a press ability.
     */
    public AbilityArmWrap(String abilityId) {
        this(abilityId, AbilityType.PRESS);
    }

    public AbilityArmWrap(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    /** Plays the wrap on the suit while the wearer's arm_wrap is active. */
    public static <T extends GeoAnimatable> AnimationController<T> wrapController(T animatable) {
        return BashAndBlockAnimations.loopWhile(animatable, "ArmWrap", WRAP, entity -> isActive(entity, "arm_wrap"));
    }

    @Override
    public void serverEvents() {
        // The catch happens in the damage listener, so it only works where this listener is
        // registered.
        EventBus.registerDamageListener(this);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        // Client calls stop here, so only the server opens the window. A press during cooldown
        // does nothing.
        if (playerEntity.method_37908().field_9236 || getCooldown(playerEntity) > 0) return;
        // The counter holds the parry window while active, as in AbilityEnhancedReflexes.
        setActive(playerEntity, getId(), duration(playerEntity), true);
    }

    @Override
    public boolean onDamage(class_1309 entity, class_1282 source, float amount) {
        // Returning false lets the damage through unchanged. Only a player whose window is open
        // can catch a hit.
        if (!(entity instanceof class_1657 playerEntity) || !isActive(playerEntity, getId())) return false;
        // Projectile hits and hits without a living attacker pass through, so only a melee
        // attacker is countered.
        if (source.method_5526() instanceof class_1676 || !(source.method_5529() instanceof class_1309 attacker)) return false;

        counter(playerEntity, attacker);
        // The same call closes the window and starts the cooldown, so only the first melee hit in
        // a window is caught.
        setActive(playerEntity, getId(), cooldown(playerEntity), false);
        return true;
    }

    protected void counter(class_1657 playerEntity, class_1309 attacker) {
        // Cripple lasts 60 ticks (3 seconds) at amplifier 1, the second level.
        attacker.method_6092(new class_1293(ThematicStatusEffects.CRIPPLE, 60, 1));
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().cooldown(10).duration(1).build();
    }
}
