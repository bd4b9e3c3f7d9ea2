/*
 * Gun item type whose own members report a magazine size of 0 and a rate of fire of 0. All four of
 * its GeckoLib hooks are empty or return null, so no renderer, controllers or animation cache come
 * from this class itself.
 */
package bond.thematic.api.registries.item;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.item.v1.FabricItem;
import net.minecraft.class_1792;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;

public class ItemGun extends class_1792 implements FabricItem, GeoItem {
    public ItemGun(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Returns 0 unless a subclass overrides it.
     */
    public int getMagSize() {
        return 0;
    }

    @Override
    public void createRenderer(Consumer<Object> consumer) {

    }

    @Override
    public Supplier<Object> getRenderProvider() {
        // Yields null, so this class supplies no render provider to GeckoLib.
        return null;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {

    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return null;
    }

    /**
     * Returns 0 unless a subclass overrides it.
     */
    public float getRateOfFire() {
        return 0f;
    }
}
