/*
 * Defines a coin item whose right-click plays a one-shot flip animation through GeckoLib. On use,
 * the server gives the held stack a GeckoLib instance id and triggers the "flip" animation of the
 * "Flip" controller. registerControllers must add a controller with that exact name, carrying that
 * triggerable animation name, for the trigger to find anything to play. Rendering goes through a
 * renderer built in createRenderer and returned by getRenderProvider.
 */
package bond.thematic.mod.item.currency;

import bond.thematic.api.registries.item.ItemCurrency;
import bond.thematic.api.registries.item.client.ItemCurrencyRenderer;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_756;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ItemLexcoin extends ItemCurrency implements GeoAnimatable, GeoItem {

    /**
     * Plays the flip clip and then holds its last frame instead of going back to the idle clip.
     */
    public static final RawAnimation FLIP = RawAnimation.begin().thenPlayAndHold("animation.model.flip");
    /**
     * Plays the idle clip once without looping; the Flip controller's state handler asks for it
     * each time the handler runs.
     */
    public static final RawAnimation IDLE = RawAnimation.begin().thenPlay("animation.model.idle");

    protected final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);
    protected final AnimatableInstanceCache animationCache = GeckoLibUtil.createInstanceCache(this);

    public ItemLexcoin() {
        super(1000);
        // Registers the item for GeckoLib's server-to-client animation sync, which the server-side
        // triggerAnim call in method_7836 relies on.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    public static <T extends GeoAnimatable> AnimationController<T> lexcoinAnimation(T animatable) {
        // A transition length of 0 switches clips without blending; the name "Flip" must match the
        // one method_7836 passes to triggerAnim.
        return new AnimationController<>(animatable, "Flip", 0, state -> state.setAndContinue(IDLE));
    }

    @SuppressWarnings("deprecation")
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 itemStack = player.method_5998(hand);

        // Only the server side runs this block; the cast below to the server world type holds only
        // because field_9236 is false here.
        if (!world.field_9236) {
            // The id is stored on the stack, assigned on first use and reused after, and it tells
            // clients which rendered instance should play the animation.
            final long id = GeoItem.getOrAssignId(itemStack, (class_3218) player.method_37908());
            triggerAnim(player, id, "Flip", "flip");
        }

        // The same stack is returned on both sides, so nothing is consumed by the use.
        return class_1271.method_22430(itemStack);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(lexcoinAnimation(this)
        .triggerableAnim("flip", FLIP)
        );
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return animationCache;
    }

    @Override
    public void createRenderer(Consumer<Object> consumer) {
        consumer.accept(new RenderProvider() {
            private final ItemCurrencyRenderer renderer = new ItemCurrencyRenderer(class_2960.method_43902("thematic", "lexcoin"));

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
