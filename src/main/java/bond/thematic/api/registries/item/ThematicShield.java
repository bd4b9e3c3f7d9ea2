/*
 * Defines an animated shield-style item whose id is always in the "thematic" namespace and whose
 * weaponId, given at construction, names both its registry identifier and its model. Each instance
 * adds itself to ItemRegistry.gadgets when built. GeckoLib drives it through the animation cache
 * and the render provider that createRenderer fills, and no animation controllers are registered.
 */
package bond.thematic.api.registries.item;

import bond.thematic.api.registries.item.client.ThematicWeaponRenderer;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_1792;
import net.minecraft.class_1819;
import net.minecraft.class_1935;
import net.minecraft.class_2960;
import net.minecraft.class_756;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ThematicShield extends class_1819 implements GeoItem, class_1935 {

    public final String modId;
    public final String weaponId;
    
    protected final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);
    protected final AnimatableInstanceCache animationCache = GeckoLibUtil.createInstanceCache(this);

    /**
     * The namespace is fixed and not taken from settings, so two shields differ only by weaponId;
     * the instance passes itself to ItemRegistry.gadgets while it is being constructed.
     */
    public ThematicShield(String weaponId, class_1792.class_1793 settings) {
        super(settings);
        this.modId = "thematic";
        this.weaponId = weaponId;
        ItemRegistry.gadgets.add(this);
    }

    public class_2960 getIdentifier() {
        return class_2960.method_43902(modId, weaponId);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {

    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return animationCache;
    }

    @Override
    public void createRenderer(Consumer<Object> consumer) {
        consumer.accept(new RenderProvider() {
            // Built once per provider and keyed by the same identifier that getIdentifier returns,
            // thematic plus the weaponId.
            private final ThematicWeaponRenderer renderer = new ThematicWeaponRenderer(class_2960.method_43902(modId, weaponId));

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
