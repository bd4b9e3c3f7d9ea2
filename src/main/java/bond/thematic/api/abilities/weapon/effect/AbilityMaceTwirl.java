/*
 * A mace ability that, on press, plays the held `NthMace` "twirl" animation. It spawns a ring of
 * shock particles, stuns nearby hittable entities, and marks the ability active. While it is
 * active, `tick` deals 2.5 damage to hittable entities around the player on the server each tick.
 * `isBlocked` makes the ability unusable unless a mace is in the main hand.
 */
package bond.thematic.api.abilities.weapon.effect;

import bond.thematic.api.abilities.weapon.NthMace;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.CircleParticle;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.util.GadgetUtil;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3218;

import software.bernie.geckolib.animatable.GeoItem;

public class AbilityMaceTwirl extends ThematicAbility {
    public AbilityMaceTwirl(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        // Runs after `super.press`, so the base press logic happens even while cooling down.
        if(getCooldown(playerEntity) > 0)
            return;

        // Everything below runs only on the server, which also makes the later cast to
        // `class_3218` valid.
        if(playerEntity.method_37908().field_9236)
            return;

        class_1799 weapon = playerEntity.method_31548().method_7391();
        if(weapon == null || !(weapon.method_7909() instanceof NthMace mace))
            return;

        mace.triggerAnim(playerEntity, GeoItem.getOrAssignId(weapon, (class_3218) playerEntity.method_37908()), "Mace", "twirl");

        ThematicParticleTypes.CIRCLE_PARTICLE_SYSTEM.spawn(playerEntity.method_37908(), playerEntity.method_19538(), new CircleParticle(0.25f, 6f, 256, ThematicParticleTypes.SHOCK_PARTICLE));

        // Stun hittable entities in stacked circles around the player
        for(int i = -3; i < 3; i++) {
            GadgetUtil.effectCircle(playerEntity.method_37908(), playerEntity.method_19538().method_1031(0, i, 0), 8).forEach(entity -> {
                if(entity.thematic$canHit(playerEntity)) {
                    // Stun for 30 ticks at amplifier 0.
                    entity.method_6092(new class_1293(ThematicStatusEffects.STUN, 30, 0));
                }
            });
        }
        setActive(playerEntity, getId(), 60, true);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        // Called before the client check, so it runs on both sides.
        temporarilyActive(playerEntity, this);
        if(playerEntity.method_37908().field_9236)
            return;

        if(isActive(playerEntity, getId())) {
            GadgetUtil.effectCircle(playerEntity.method_37908(), playerEntity.method_19538(), 8).forEach(entity -> {
                if(entity.thematic$canHit(playerEntity))
                    entity.method_5643(entity.method_48923().method_48802(playerEntity), 2.5f);
            });
        }
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        class_1799 weapon = livingEntity.method_6047();
        // Checks the main hand, while `press` reads the inventory's selected stack.
        if(weapon == null || !(weapon.method_7909() instanceof NthMace mace))
            return true;
        return super.isBlocked(livingEntity);
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().cooldown(32).damage(75.0D).build();
    }
}
