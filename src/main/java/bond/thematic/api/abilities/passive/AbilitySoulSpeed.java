package bond.thematic.api.abilities.passive;

import bond.thematic.api.callbacks.EntityEvents;
import bond.thematic.api.event.EventBus;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.util.ThematicHelper;

import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_2338;
import net.minecraft.class_3481;

/**
 * An ability that mimics the Soul Speed enchantment.
 * Increases the player's movement speed on soul speed blocks.
 */
public class AbilitySoulSpeed extends ThematicAbility implements EntityEvents.TerrainSpeedCallback {
    /**
     * A fixed UUID lets the boost be found and replaced each check, so it never stacks.
     */
    public static final UUID SOUL_SPEED_BOOST_ID = UUID.fromString("87f46a96-686f-4796-b035-22e16ee9e038");

    public AbilitySoulSpeed(final String abilityId) {
        super(abilityId, AbilityType.PASSIVE);

        // Each constructed instance adds its own listener to the bus.
        EventBus.registerTerrainSpeedListener(this);
    }

    @Override
    public void onTerrainSpeedCheck(final class_1309 entity, final class_2338 pos, final class_1324 speedAttribute) {
        // Off soul speed blocks nothing is added here, and any boost added earlier is not removed
        // by this method.
        if (!isOnSoulSpeedBlock(entity, pos))
            return;

        // If the check passed, retrieve the instance of this ability from the player.
        if (ThematicHelper.getAbility(entity, "soul_speed") instanceof AbilitySoulSpeed ability) {
            // fetch the level
            var level = ability.options().level();

            // first, check if there is a specific speed modifier for this ability already
            if (speedAttribute.method_6199(SOUL_SPEED_BOOST_ID) != null) {
                // if there is, remove it
                speedAttribute.method_6200(SOUL_SPEED_BOOST_ID);
            }

            // add the new speed modifier
            speedAttribute.method_26835(new class_1322(SOUL_SPEED_BOOST_ID, "Soul speed boost", 0.03f * (1f + level * 0.35f), class_1322.class_1323.field_6328));
        }
    }

    /**
     * Uses the vanilla soul speed block tag, so it works on the same blocks as the enchantment.
     */
    private boolean isOnSoulSpeedBlock(final class_1309 entity, final class_2338 pos) {
        // Check if the block is on a soul speed block
        return entity.method_37908().method_8320(pos).method_26164(class_3481.field_23063);
    }
}
