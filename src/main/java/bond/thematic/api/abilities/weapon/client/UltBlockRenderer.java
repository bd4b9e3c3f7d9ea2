package bond.thematic.api.abilities.weapon.client;

import bond.thematic.api.abilities.weapon.UltBlockItem;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

/**
 * Worn restraint block. UltBlockItem sets the model and texture from its owner's suit before each
 * render, so the block takes the look of whoever restrains.
 */
public class UltBlockRenderer extends GeoArmorRenderer<UltBlockItem> {
    /**
     * The same instance the superclass holds, kept so the setters can change what it returns.
     */
    private final UltModel ultModel;

    public UltBlockRenderer(class_2960 id) {
        this(new UltModel(id));
    }

    /**
     * Private so the one UltModel both goes to super and is kept in ultModel.
     */
    private UltBlockRenderer(UltModel model) {
        super(model);
        this.ultModel = model;
    }

    /** A short id ("thematic:fantastic_ult") becomes geo/item/<path>.geo.json; a full path is kept. */
    public void setModel(class_2960 model) {
        ultModel.model = model.method_12832().endsWith(".json") ? model : ultModel.buildFormattedModelPath(model);
    }

    /**
     * Stays in place for every later render until it is set again.
     */
    public void setTextureOverride(class_2960 texture) {
        ultModel.texture = texture;
    }

    private static class UltModel extends DefaultedItemGeoModel<UltBlockItem> {
        private class_2960 model;
        private class_2960 texture;

        UltModel(class_2960 id) {
            super(id);
        }

        @Override
        public class_2960 getModelResource(UltBlockItem animatable) {
            // Null until setModel is called; until then the path built from the constructor id is
            // used.
            return model != null ? model : super.getModelResource(animatable);
        }

        @Override
        public class_2960 getTextureResource(UltBlockItem animatable) {
            return texture != null ? texture : super.getTextureResource(animatable);
        }
    }
}
