/*
 * Turns a held ability into a hit counter. While the player holds it, each qualifying hit raises
 * the per-player integer "reflect_amount". When the count reaches its threshold, the armor's
 * "bracelet_bash" ability is pressed, the hold ends and the cooldown starts. onDamage writes that
 * counter, and tick reads it to drive the SHIELD bar, whose upper bound uses the same duration /
 * 20 as the threshold. The cooldown only counts down while the ability is not held, and movement
 * is blocked for as long as it is.
 */
package bond.thematic.api.abilities.press.utility.parry;

import bond.thematic.api.callbacks.EntityEvents;
import bond.thematic.api.event.EventBus;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.bars.BarComponent;
import bond.thematic.api.registries.data.bars.BarType;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.entity.living.EntityBeam;

import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3545;

public class AbilityBraceletReflect extends ThematicAbility implements EntityEvents.DamageCallback {
    public AbilityBraceletReflect(String id, AbilityType type) {
        super(id, type);
        // Registration happens in the constructor, so each instance that is built receives damage
        // callbacks by itself.
        EventBus.registerDamageListener(this);
    }

    @Override
    public boolean onDamage(class_1309 entity, class_1282 source, float amount) {
        // Only hits whose method_5526() is a class_1676 are considered. An EntityBeam, a victim
        // that is not a class_3222, a null armor stack or an ability that is not held all fall
        // through to return false.
        if (source.method_5526() instanceof class_1676 projectile) {
            if (projectile instanceof EntityBeam) return false;

            if (entity instanceof class_3222 playerEntity) {
                class_1799 armorStack = ThematicHelper.getArmorStack(playerEntity);
                if (armorStack != null) {
                    if (ThematicAbility.isHeldDown(playerEntity, getId())) {
                        // The threshold is duration in ticks divided by 20; with the default 20
                        // seconds (400 ticks) that is 20, so the 20th held hit triggers the bash.
                        // A duration of 0 gives 0, which triggers on the first hit.
                        if (ThematicAbility.getInteger(playerEntity, "reflect_amount") + 1 >= (duration(playerEntity) / 20)) {
                            // Resetting the counter before the bash means the next hold starts
                            // counting from zero.
                            ThematicAbility.storeInteger(playerEntity, "reflect_amount", 0);

                            ThematicArmor armor = (ThematicArmor)armorStack.method_7909();
                            // Only the first ability whose id matches "bracelet_bash" ignoring
                            // case is pressed. If the armor has none, the hold still ends and the
                            // cooldown still starts.
                            for (ThematicAbility ability : armor.getAbilities()) {
                                if (ability.getId().equalsIgnoreCase("bracelet_bash")) {
                                    ability.press(playerEntity, armorStack);
                                    break;
                                }
                            }

                            ThematicAbility.stopHolding(playerEntity, getId());
                            ThematicAbility.setActive(playerEntity, getId(), cooldown(playerEntity), false);
                            return false;
                        }

                        // Returns true only for a counted hit; the hit that reaches the threshold
                        // returns false instead.
                        ThematicAbility.increaseInteger(playerEntity, "reflect_amount", 1);
                        return true;
                    }
                }
            }
        }

        return false;
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        // The cooldown only counts down while the ability is not held, so holding pauses it.
        if (!isHeldDown(playerEntity))
            decrementCooldown(playerEntity);

        if (isBlocked(playerEntity))
            return;

        if (ThematicAbility.isHeldDown(playerEntity, getId())) {
            // The count is read once per tick and captured, so the bar supplier shows a snapshot
            // that is replaced on the next tick.
            int shield = ThematicAbility.getInteger(playerEntity, "reflect_amount");
            if (playerEntity.method_37908().field_9236) {
                BarComponent barComponent = EntityComponents.BAR.get(playerEntity);
                barComponent.setBarValueSupplier(BarType.SHIELD, () -> shield);
                barComponent.setText(class_2561.method_30163(""));
                barComponent.setBarBoundsSupplier(BarType.SHIELD, () -> new class_3545<>(0, duration(playerEntity) / 20));
                barComponent.setCurrentlySelectedBar(BarType.SHIELD);
            }
        } else {
            if (playerEntity.method_37908().field_9236) {
                BarComponent barComponent = EntityComponents.BAR.get(playerEntity);
                // Handing the bar back only when SHIELD is selected leaves another ability's
                // selected bar untouched.
                if (barComponent.getCurrentlySelectedBar() == BarType.SHIELD)
                    barComponent.setCurrentlySelectedBar(BarType.SPEED);
            }
        }
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // Blocked unless both the field_6173 and field_6171 stacks report method_7960(); only then
        // does the base rule decide.
        if (livingEntity.method_6118(class_1304.field_6173).method_7960() && livingEntity.method_6118(class_1304.field_6171).method_7960())
            return super.isBlocked(livingEntity);
        return true;
    }

    @Override
    public boolean blockMovement(class_1309 livingEntity) {
        if (ThematicAbility.isHeldDown(livingEntity, getId()))
            return true;
        return super.blockMovement(livingEntity);
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().duration(20).cooldown(14).build();
    }
}
