/*
 * Defines a coin item without animations that draws through the shared currency renderer, using
 * the identifier thematic:waynecoin. It passes 50000 to the currency base class and registers for
 * GeckoLib animation sync. Because registerControllers is empty, there is no controller for any
 * trigger to reach. createRenderer supplies the provider that the renderProvider field wraps, and
 * getRenderProvider always returns that one supplier.
 */
package bond.thematic.mod.item.currency;

import bond.thematic.api.registries.item.ItemCurrency;
import bond.thematic.api.registries.item.client.ItemCurrencyRenderer;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.class_756;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ItemWayneCoin extends ItemCurrency implements GeoAnimatable, GeoItem {

    /**
     * Set up as a field initializer, so it exists before the constructor registers the item;
     * makeRenderer gets its provider from createRenderer below.
     */
    protected final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);
    protected final AnimatableInstanceCache animationCache = GeckoLibUtil.createInstanceCache(this);

    public ItemWayneCoin() {
        super(50000);
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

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
            // The renderer is created once per provider and reused for every getCustomRenderer
            // call.
            private final ItemCurrencyRenderer renderer = new ItemCurrencyRenderer(class_2960.method_43902("thematic", "waynecoin"));

            @Override
            public class_756 getCustomRenderer() {
                return this.renderer;
            }
        });
    }

    @Override
    public Supplier<Object> getRenderProvider() {
        return this.renderProvider;
    }

}
