package bond.thematic.api.registries.armors.armor.client;

import bond.thematic.api.registries.armors.armor.ThematicArmor;

import java.util.List;

import net.minecraft.class_2960;

import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * Draws a suit item (inventory, hand) with the suit's own armor model.
 */
public class ThematicArmorItemRenderer extends GeoItemRenderer<ThematicArmor> {
    /**
     * Bones a suit model names as vanity extras; ThematicArmorRenderer hides them when the suit is
     * not worn by a player.
     */
    public static final List<String> VANITY_BONES = List.of("vanity");

    public ThematicArmorItemRenderer(String armorId) {
        // The model id is thematic:<armorId>, so armorId "superman" loads the thematic:superman
        // model.
        super(new ThematicArmorModel(class_2960.method_43902("thematic", armorId)));
    }
}
