package bond.thematic.api.abilities.projectile.throwable;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.item.ItemBoxingGlove;
import bond.thematic.api.registries.item.ItemRegistry;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

/**
 * Puts the spring-loaded boxing glove into the empty main hand for the duration. The glove does
 * the punch, switches the ability off after it and is gone once the ability is off (ItemBoxingGlove).
 */
public class AbilityBoxingGlove extends ThematicAbility {
    /**
     * Registered once, when this class is first loaded. Every suit with this ability shares the
     * one glove item.
     */
    public static final ItemBoxingGlove BOXING_GLOVE = ItemRegistry.registerItem(new ItemBoxingGlove(new class_1792.class_1793().method_7889(1)),
            class_2960.method_43902("thematic", "boxing_glove"));

    public AbilityBoxingGlove(String abilityId) {
        super(abilityId, AbilityType.PRESS);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        // The base press always runs. The glove is given only on the server, off cooldown, and
        // into an empty main hand, so it never replaces a held item.
        if (playerEntity.method_37908().field_9236 || getCooldown(playerEntity) > 0 || !playerEntity.method_6047().method_7960()) return;
        // The glove goes in before activation, so it is there for the whole active time.
        playerEntity.method_6122(class_1268.field_5808, new class_1799(BOXING_GLOVE));
        // The counter holds the glove's time while active, as in AbilityEnhancedReflexes.
        setActive(playerEntity, getId(), duration(playerEntity), true);
    }

    @Override
    public DefaultOptions getDefaultData() {
        // Duration 10 is the glove's time; cooldown 120 follows it.
        return new DefaultOptions.Builder().cooldown(120).duration(10).build();
    }
}
