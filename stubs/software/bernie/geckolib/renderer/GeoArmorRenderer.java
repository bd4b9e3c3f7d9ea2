// Stand-in for GeckoLib 4's GeoArmorRenderer, not the library's code: an armor model that keeps the entity, stack and slot it is prepared for (draws nothing).
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_572;
import net.minecraft.class_630;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

@SuppressWarnings("rawtypes")
public class GeoArmorRenderer<T extends class_1792 & GeoItem> extends class_572 implements GeoRenderer<T> {
    protected final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
    protected final GeoModel<T> geoModel;
    /** The baked model last prepared for; empty when its resources are not loaded. */
    protected BakedGeoModel model;
    protected T animatable;
    protected class_572<?> baseModel;
    protected float scaleWidth = 1;
    protected float scaleHeight = 1;
    protected GeoBone head;
    protected GeoBone body;
    protected GeoBone rightArm;
    protected GeoBone leftArm;
    protected GeoBone rightLeg;
    protected GeoBone leftLeg;
    protected GeoBone rightBoot;
    protected GeoBone leftBoot;
    protected class_1297 currentEntity;
    protected class_1799 currentStack;
    protected class_1304 currentSlot;

    public GeoArmorRenderer(GeoModel<T> model) {
        super((class_630) null);
        this.geoModel = model;
    }

    @Override
    public GeoModel<T> getGeoModel() {
        return geoModel;
    }

    @Override
    public T getAnimatable() {
        return animatable;
    }

    public class_1297 getCurrentEntity() {
        return currentEntity;
    }

    public class_1799 getCurrentStack() {
        return currentStack;
    }

    public class_1304 getCurrentSlot() {
        return currentSlot;
    }

    @Override
    public List<GeoRenderLayer<T>> getRenderLayers() {
        return renderLayers;
    }

    public GeoArmorRenderer<T> addRenderLayer(GeoRenderLayer<T> renderLayer) {
        renderLayers.add(renderLayer);
        return this;
    }

    /** What the game calls before drawing a worn piece: remembers who wears which stack where. */
    @SuppressWarnings("unchecked")
    public void prepForRender(class_1297 entity, class_1799 stack, class_1304 slot, class_572<?> baseModel) {
        this.currentEntity = entity;
        this.currentStack = stack;
        this.animatable = stack == null ? null : (T) stack.method_7909();
        this.currentSlot = slot;
        this.baseModel = baseModel;
        BakedGeoModel baked = animatable == null ? null : geoModel.getBakedModel(geoModel.getModelResource(animatable));
        // An unloaded model becomes an empty bone tree, so all eight bones below are null;
        // GeckoLib's getBakedModel would throw.
        this.model = baked != null ? baked : new BakedGeoModel(List.of());
        this.head = bone("armorHead");
        this.body = bone("armorBody");
        this.rightArm = bone("armorRightArm");
        this.leftArm = bone("armorLeftArm");
        this.rightLeg = bone("armorRightLeg");
        this.leftLeg = bone("armorLeftLeg");
        this.rightBoot = bone("armorRightBoot");
        this.leftBoot = bone("armorLeftBoot");
    }

    private GeoBone bone(String name) {
        return model.getBone(name).orElse(null);
    }

    /** Would copy the vanilla model's part angles onto the bones. */
    public void applyBaseTransformations(class_572<?> baseModel) {
    }

    /** Would show only the bones of the slot being drawn. */
    protected void applyBoneVisibilityBySlot(class_1304 currentSlot) {
    }

    protected void setBoneVisible(GeoBone bone, boolean visible) {
        if (bone != null) bone.setHidden(!visible);
    }

    /** Model.render: the game draws the prepared piece here. */
    public void method_2828(class_4587 poseStack, class_4588 buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
    }
}
