/*
 * A food item drawn with a GeckoLib model. Each instance adds itself to the registry's ingredient
 * list when it is constructed. Both its identifier and its renderer's resource are the namespace
 * "thematic" joined with the food id. It registers no animation controllers.
 */
package bond.thematic.api.registries.item;

import bond.thematic.api.registries.item.client.ThematicFoodRenderer;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_756;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Used for items that we want to modify - typically food.
 */
public class ThematicFoodItem extends class_1792 implements GeoItem {
	/**
	 * Always "thematic"; it combines with foodId in both the identifier and the renderer resource.
	 */
	public final String modId;
	public final String foodId;
	protected final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);
	protected final AnimatableInstanceCache animationCache = GeckoLibUtil.createInstanceCache(this);

	public ThematicFoodItem(String foodId, FabricItemSettings itemSettings) {
		super(itemSettings);
		this.modId = "thematic";
		this.foodId = foodId;
		// Construction registers the item as an ingredient, so every new instance joins that list.
		ItemRegistry.ingredients.add(this);
	}

	/**
	 * Builds the identifier on every call, e.g. foodId "taco" gives "thematic:taco".
	 */
	public class_2960 getIdentifier() {
		return class_2960.method_43902(modId, foodId);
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
			// The renderer uses the same id as getIdentifier, so the model resource must be named
			// after the food id.
			private final ThematicFoodRenderer renderer = new ThematicFoodRenderer(class_2960.method_43902(modId, foodId));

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
