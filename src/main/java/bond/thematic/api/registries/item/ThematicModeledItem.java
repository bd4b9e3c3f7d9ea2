/*
 * A plain item drawn with a GeckoLib model and no behavior of its own. Its only work is to hand
 * GeckoLib a render provider. That provider holds a renderer bound to "thematic:<itemID>", and the
 * item adds no animation controllers.
 */
package bond.thematic.api.registries.item;

import bond.thematic.api.registries.item.client.ThematicModeledItemRenderer;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_756;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ThematicModeledItem extends class_1792 implements GeoItem {
	/**
	 * modId is always "thematic"; itemID is the constructor argument and names the model resource.
	 */
	protected final String modId, itemID;
	protected final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);
	protected final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);

	public ThematicModeledItem(String itemID, class_1792.class_1793 settings) {
		super(settings);
		this.modId = "thematic";
		this.itemID = itemID;
	}

	@Override
	public void createRenderer(Consumer<Object> consumer) {
		consumer.accept(new RenderProvider() {
			// Each render provider holds one renderer, e.g. itemID "badge" loads "thematic:badge".
			private final ThematicModeledItemRenderer renderer = new ThematicModeledItemRenderer(class_2960.method_43902(modId, itemID));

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

	/**
	 * No controllers are added, so there are no animations to trigger on this item.
	 */
	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {

	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return animatableInstanceCache;
	}
}
