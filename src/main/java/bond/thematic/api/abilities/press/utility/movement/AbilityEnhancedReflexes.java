/*
 * Runs a timed burst on the server: a press starts it, and on each tick while it is active the
 * holder gets the blur effect and nearby entities get a speed stun. The same per-player cooldown
 * counter serves as the remaining active time and, once the burst ends, as the real cooldown. This
 * class counts that counter down itself instead of calling the base tick. The icon comes from the
 * suit's assets when they name a texture, else from a bundled texture.
 */
package bond.thematic.api.abilities.press.utility.movement;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.ThematicHelper;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

public class AbilityEnhancedReflexes extends ThematicAbility {
    /**
     * Icon resolved at construction; getIcon falls back to it only when the assets carry no
     * texture.
     */
    private final class_2960 texture;

    public AbilityEnhancedReflexes(String abilityId, AbilityType type) {
        super(abilityId, type);

        if (this.assets() != null && this.assets().texture() != null) {
            this.texture = class_2960.method_12829(this.assets().texture());
        } else {
            this.texture = class_2960.method_43902("thematic", "textures/gui/speed_force.png");
        }
    }

    @Environment(EnvType.CLIENT)
    @Override
    public void localEvents() {
        ClientEnhancedReflexes.renderEvents(this);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);

        if (!playerEntity.method_37908().field_9236) {
            if (getCooldown(playerEntity) <= 0) {
                // Starts the burst with the duration value; a press while the counter is above
                // zero does nothing.
                setActive(playerEntity, getId(), duration(playerEntity), true);
            }
        }
    }
    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        if (playerEntity.method_37908().field_9236) {
            return;
        }

        if (isActive(playerEntity, getId())) {
            if (getCooldown(playerEntity) <= 0) {
                // When the counter reaches zero the burst ends and the counter is set to the
                // cooldown length, so with the defaults 7 units of activity are followed by 30 of
                // cooldown.
                setActive(playerEntity, getId(), cooldown(playerEntity), false);
            } else {
                // Effects last a single tick and are reapplied every tick, so they lapse as soon
                // as the burst ends.
                playerEntity.method_6092(new class_1293(ThematicStatusEffects.BLUR, 1, 99, false, false));

                aoeTargets(playerEntity, (float) range(playerEntity)).forEach(entity -> {
                    if (entity instanceof class_1657 player) {
                        ThematicArmor armor = ThematicHelper.getArmor(player);

                        // Players who have this ability themselves are not stunned
                        if (armor == null || !hasAbility(player, getId())) {
                            entity.method_6092(new class_1293(ThematicStatusEffects.SPEED_STUN, 1, 1, false, false));
                        }
                    } else {
                        entity.method_6092(new class_1293(ThematicStatusEffects.SPEED_STUN, 1, 1, false, false));
                    }
                });

                decrementCooldown(playerEntity);
            }

            return;
        }

        // Both branches decrement once per server tick, whether the counter is timing the burst or
        // the cooldown.
        decrementCooldown(playerEntity);
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .duration(7)
                .cooldown(30)
                .range(12.0)
                .build();
    }

    public class_2960 getIcon() {
        // Per-suit assets are set on the clone after construction, so they are read here.
        return assets().texture() != null ? class_2960.method_12829(assets().texture()) : texture;
    }
}
