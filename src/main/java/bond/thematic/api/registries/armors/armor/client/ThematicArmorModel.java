/*
 * Defines the GeckoLib item model for ThematicArmor, built from an armor id. The GeckoLib
 * defaulted base model works out the model, texture and animation resources from that id together
 * with the subtype returned here. On top of that it lists shared animation files in the thematic
 * namespace as fallbacks.
 */
package bond.thematic.api.registries.armors.armor.client;

import bond.thematic.api.registries.armors.armor.ThematicArmor;

import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.model.DefaultedItemGeoModel;

public class ThematicArmorModel extends DefaultedItemGeoModel<ThematicArmor> {
    
    /**
     * Used as the first fallback entry, so the base animation file comes ahead of the
     * ability-specific files.
     */
    private static final String DEFAULT_ANIMATION_PATH = "animations/armor/base.animation.json";
    private static final String DEFAULT_ANIMATION_FOLDER = "animations/armor/";
    private static final String DEFAULT_ANIMATION_EXTENSION = ".animation.json";
    /**
     * Returned by subtype(); the defaulted base model uses it when building resource paths for
     * this model.
     */
    private static final String DEFAULT_SUBTYPE = "armor";
    
    public ThematicArmorModel(@NotNull class_2960 armorId) {
        super(armorId);
    }
    
    /**
     * Builds a new array on each call with nine ids in the thematic namespace under
     * animations/armor/, the base file first, followed by the attack, machine, status effect,
     * flight, throwing, ultimate, utility and winged files. The armor passed in is not read, so
     * every armor gets the same list.
     */
    @Override
    public class_2960[] getAnimationResourceFallbacks(ThematicArmor animatable) {
        return new class_2960[] {
            class_2960.method_43902("thematic", DEFAULT_ANIMATION_PATH),
            class_2960.method_43902("thematic", "animations/armor/attacks.animation.json"),
            class_2960.method_43902("thematic", "animations/armor/machine.animation.json"),
            class_2960.method_43902("thematic", "animations/armor/status_effects.animation.json"),
            class_2960.method_43902("thematic", "animations/armor/super_flight.animation.json"),
            class_2960.method_43902("thematic", "animations/armor/throwing.animation.json"),
            class_2960.method_43902("thematic", "animations/armor/ultimate.animation.json"),
            class_2960.method_43902("thematic", "animations/armor/utility.animation.json"),
            class_2960.method_43902("thematic", "animations/armor/winged.animation.json")
        };
    }
    
    @Override
    protected @NotNull String subtype() {
        return DEFAULT_SUBTYPE;
    }
}
