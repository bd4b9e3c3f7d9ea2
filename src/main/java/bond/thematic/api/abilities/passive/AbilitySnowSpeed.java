package bond.thematic.api.abilities.passive;

import bond.thematic.api.callbacks.EntityEvents;
import bond.thematic.api.event.EventBus;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.stat.Stats;
import bond.thematic.api.registries.block.ThematicBlockTags;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_2338;

/**
 * An ability that allows players to move faster on snow speed blocks. Similar to Soul Speed.
 */
public class AbilitySnowSpeed extends ThematicAbility implements EntityEvents.TerrainSpeedCallback {

    /**
     * The listener is registered per instance, so every instance built adds another listener to
     * the bus.
     */
    public AbilitySnowSpeed(String abilityId) {
        super(abilityId, AbilityType.PASSIVE);

        // Called for every terrain speed check; the ability lookup inside the callback decides
        // whether the entity really has it.
        EventBus.registerTerrainSpeedListener(this);
    }

    /**
     * The old modifier is removed before the new one is added, which keeps the boost from stacking
     * over repeated checks. It has the game's soul speed boost id, as soul_speed's has, so the game
     * takes it off when the entity steps onto another block, and the suit's speed stat modifier stays.
     */
    @Override
    public void onTerrainSpeedCheck(final class_1309 entity, final class_2338 pos, final class_1324 speedAttribute) {
        // Only applies on snow speed blocks
        if (!isOnSnowBlock(entity, pos))
            return;

        // If the check passed, retrieve the instance of this ability from the player.
        // also checks if the player has the ability
        if (ThematicHelper.getAbility(entity, "snow_speed") instanceof AbilitySnowSpeed ability) {
            // apply the speed modifier
            int level = ability.options().level();

            // first, check if there is a specific speed modifier for this ability already
            if (speedAttribute.method_6199(AbilitySoulSpeed.SOUL_SPEED_BOOST_ID) != null) {
                // if there is, remove it
                speedAttribute.method_6200(AbilitySoulSpeed.SOUL_SPEED_BOOST_ID);
            }

            // add the new speed modifier
            speedAttribute.method_26835(new class_1322(AbilitySoulSpeed.SOUL_SPEED_BOOST_ID, Stats.SPEED.getName(), 0.15F * (1.0F + level * 0.35F), class_1322.class_1323.field_6328));
        }
    }

    /**
     * Tests the block at the position given by the event against the mod's snow speed tag.
     */
    private boolean isOnSnowBlock(final class_1309 entity, final class_2338 pos) {
        // Check if the block is on a snow block
        return entity.method_37908().method_8320(pos).method_26164(ThematicBlockTags.SNOW_SPEED_BLOCKS);
    }
}
