package bond.thematic.api.abilities.projectile.throwable;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.api.registries.item.ItemTaser;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

/**
 * Switching it on puts a single-use taser into the inventory; the taser switches the ability off
 * after its shot and is gone once the ability is off (ItemTaser).
 */
public class AbilityDeployTaser extends ThematicAbility {
    /**
     * Registered once, when this class is first loaded. Every suit with this ability shares the
     * one taser item.
     */
    public static final ItemTaser TASER = ItemRegistry.registerItem(new ItemTaser(new class_1792.class_1793().method_7889(1)),
            class_2960.method_43902("thematic", "taser"));

    public AbilityDeployTaser(String abilityId) {
        super(abilityId, AbilityType.TOGGLE);
    }

    @Override
    public void toggleOnEvent(class_1309 livingEntity) {
        // The base toggle runs for any living entity.
        super.toggleOnEvent(livingEntity);
        // Only a player gets the taser, and only on the server. Other entities switch on with
        // nothing given.
        if (livingEntity instanceof class_1657 playerEntity && !playerEntity.method_37908().field_9236)
            playerEntity.method_31548().method_7394(new class_1799(TASER));
    }

    /** ItemTaser switches off through this alone, so it also ends the active state. */
    @Override
    public void toggleOffEvent(class_1309 livingEntity) {
        super.toggleOffEvent(livingEntity);
        // Passing the cooldown with false puts the ability into its cooldown of 200 instead of
        // leaving it running.
        setActive(livingEntity, getId(), cooldown(livingEntity), false);
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().cooldown(200).build();
    }
}
