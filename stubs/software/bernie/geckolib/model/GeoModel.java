// Stand-in for GeckoLib 4's GeoModel, not the library's code: where an animatable's model, texture and animations are, and its bones.
package software.bernie.geckolib.model;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationProcessor;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.renderer.GeoRenderer;

public abstract class GeoModel<T extends GeoAnimatable> {
    private final AnimationProcessor processor = new AnimationProcessor();

    public abstract class_2960 getModelResource(T animatable);

    public abstract class_2960 getTextureResource(T animatable);

    public abstract class_2960 getAnimationResource(T animatable);

    public class_2960 getTextureResource(T animatable, GeoRenderer<T> renderer) {
        return getTextureResource(animatable);
    }

    public class_2960 getTexture(T animatable) {
        return getTextureResource(animatable);
    }

    /** Extra animation files searched after the animatable's own. */
    public class_2960[] getAnimationResourceFallbacks(T animatable) {
        return new class_2960[0];
    }

    public class_1921 getRenderType(T animatable, class_2960 texture) {
        return class_1921.method_23576(texture);
    }

    /** Null until the model's resources are loaded, which the stand-in game never does. */
    public BakedGeoModel getBakedModel(class_2960 location) {
        // A missing model gives null here, unlike GeckoLib, which throws.
        return GeckoLibCache.getBakedModels().get(location);
    }

    public AnimationProcessor getAnimationProcessor() {
        return processor;
    }

    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
    }
}
