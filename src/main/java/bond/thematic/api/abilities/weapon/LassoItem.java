/*
 * A worn restraint that GeckoLib draws: two final fields hold the renderer supplier and the
 * animation cache, which getRenderProvider and getAnimatableInstanceCache hand back.
 * createRenderer builds one RenderProvider holding a LassoRenderer for the worn model and a
 * LassoItemRenderer for the item, both named by modelId(). A subclass can point the class at other
 * assets by overriding modelId alone.
 */
package bond.thematic.api.abilities.weapon;

import bond.thematic.api.abilities.weapon.client.LassoItemRenderer;
import bond.thematic.api.abilities.weapon.client.LassoRenderer;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_572;
import net.minecraft.class_756;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The golden lasso as worn by whoever it binds: a head-slot restraint (the wearer cannot move, and each use
 * attempt wears it down), drawn around the whole body by LassoRenderer.
 */
public class LassoItem extends class_1738 implements GeoItem, StunItem {
    /**
     * It is built from this instance as the field initialises, and getRenderProvider returns this
     * same supplier each time.
     */
    protected final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);
    /**
     * The cache is made once per item instance and handed back by getAnimatableInstanceCache.
     */
    protected final AnimatableInstanceCache animationCache = GeckoLibUtil.createInstanceCache(this);

    public LassoItem(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        // method_7895 gets 40 here, against 30 in BolaItem and 60 in ArmWrapItem.
        super(material, type, settings.method_7889(1).method_7895(40));
    }

    /** The id of the model and texture. */
    protected String modelId() {
        // It is read twice when the renderer is built: once as the path of a "thematic" identifier
        // for LassoRenderer, and once as given for LassoItemRenderer.
        return "gold_lasso";
    }

    /**
     * Left empty, so no animation controllers are registered for this item.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return animationCache;
    }

    @Override
    public void createRenderer(Consumer<Object> consumer) {
        consumer.accept(new RenderProvider() {
            // Both renderers are created once per createRenderer call and reused on every draw
            // that goes through this provider.
            private final LassoRenderer armorRenderer = new LassoRenderer(class_2960.method_43902("thematic", modelId()));
            private final LassoItemRenderer itemRenderer = new LassoItemRenderer(modelId());

            @Override
            public class_572<class_1309> getHumanoidArmorModel(class_1309 livingEntity, class_1799 itemStack, class_1304 equipmentSlot, class_572<class_1309> original) {
                // This loads the shared renderer with the current entity, stack, slot and original
                // model. The renderer is then returned in place of original.
                armorRenderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
                return armorRenderer;
            }

            @Override
            public class_756 getCustomRenderer() {
                return itemRenderer;
            }
        });
    }

    @Override
    public Supplier<Object> getRenderProvider() {
        return renderProvider;
    }
}
