// Stand-in for GeckoLib 4's DefaultedGeoModel, not the library's code: resource paths built from one id and a subtype folder.
package software.bernie.geckolib.model;

import net.minecraft.class_2960;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public abstract class DefaultedGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private final class_2960 modelPath;
    private class_2960 texturePath;
    private final class_2960 animationsPath;

    protected DefaultedGeoModel(class_2960 assetSubpath) {
        this.modelPath = buildFormattedModelPath(assetSubpath);
        this.texturePath = buildFormattedTexturePath(assetSubpath);
        this.animationsPath = buildFormattedAnimationPath(assetSubpath);
    }

    /** The folder under geo/, textures/ and animations/, e.g. "entity". */
    protected abstract String subtype();

    public DefaultedGeoModel<T> withAltTexture(class_2960 altPath) {
        this.texturePath = buildFormattedTexturePath(altPath);
        return this;
    }

    public class_2960 buildFormattedModelPath(class_2960 basePath) {
        return new class_2960(basePath.method_12836(), "geo/" + subtype() + "/" + basePath.method_12832() + ".geo.json");
    }

    public class_2960 buildFormattedAnimationPath(class_2960 basePath) {
        return new class_2960(basePath.method_12836(), "animations/" + subtype() + "/" + basePath.method_12832() + ".animation.json");
    }

    public class_2960 buildFormattedTexturePath(class_2960 basePath) {
        return new class_2960(basePath.method_12836(), "textures/" + subtype() + "/" + basePath.method_12832() + ".png");
    }

    @Override
    public class_2960 getModelResource(T animatable) {
        return modelPath;
    }

    @Override
    public class_2960 getTextureResource(T animatable) {
        return texturePath;
    }

    @Override
    public class_2960 getAnimationResource(T animatable) {
        return animationsPath;
    }
}
