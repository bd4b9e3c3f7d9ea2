// Stand-in for GeckoLib 4's GeoItemRenderer, not the library's code: an item renderer over a GeoModel (draws nothing).
package software.bernie.geckolib.renderer;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_756;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class GeoItemRenderer<T extends class_1792 & GeoAnimatable> extends class_756 implements GeoRenderer<T> {
    protected final GeoModel<T> model;
    protected T animatable;
    protected class_1799 currentItemStack;

    public GeoItemRenderer(GeoModel<T> model) {
        super(null, null);
        this.model = model;
    }

    @Override
    public GeoModel<T> getGeoModel() {
        return model;
    }

    @Override
    public T getAnimatable() {
        return animatable;
    }

    public class_1799 getCurrentItemStack() {
        // Null here, as nothing renders; the library sets this from the stack being drawn.
        return currentItemStack;
    }
}
