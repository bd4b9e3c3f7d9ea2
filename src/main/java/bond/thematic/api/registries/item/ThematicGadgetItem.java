/*
 * A gadget item whose behavior lives in the ThematicGadget it was built with. The inventory action
 * hands that gadget the user's armor, the user and the stack. A plain hand use only shows an error
 * message and consumes nothing. createThrowable builds a throwable entity of this item's stored
 * entity type, carrying the gadget and the stack. The renderer's model resource is "thematic:"
 * plus the gadget id.
 */
package bond.thematic.api.registries.item;

import bond.thematic.api.registries.armors.gadget.ThematicGadget;
import bond.thematic.api.registries.entity.ThematicThrowableEntity;
import bond.thematic.api.registries.item.client.ThematicGadgetRenderer;
import bond.thematic.api.util.ThematicHelper;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_756;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ThematicGadgetItem extends class_1792 implements GeoItem, InventoryUseItem {
	/**
	 * modId is always "thematic"; gadgetId is the throwable id passed to the constructor and names
	 * the model.
	 */
	protected final String modId, gadgetId;
	protected final class_1299<ThematicThrowableEntity> entity;
	protected final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);
	protected final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);
	protected final ThematicGadget gadget;

	public ThematicGadgetItem(String throwableID, class_1792.class_1793 settings, class_1299<ThematicThrowableEntity> entity, ThematicGadget gadget) {
		super(settings);
		this.entity = entity;
		this.gadget = gadget;
		this.modId = "thematic";
		this.gadgetId = throwableID;
	}

	@Override
	public void use(class_1937 world, class_1657 user, class_1799 itemStack) {
		// Delegates entirely to the gadget, passing the same stack in two argument positions and
		// the armor looked up for the user; the world parameter is not passed on.
		gadget.useGadget(ThematicHelper.getArmor(user), itemStack, user, itemStack);
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {

		class_1799 itemStack = player.method_5998(hand);
		// As with arrows, a hand use only shows an error (the name read is unused) without
		// consuming anything.
		itemStack.method_7964();
		player.method_7353(class_2561.method_43471("message.thematic.gadget_error"), true);
		// The result depends on whether the call runs on the client or the server.
		return class_1271.method_29237(itemStack, world.method_8608());
	}

	/**
	 * Builds the entity from the stored entity type and gadget and attaches the given stack; it
	 * does not spawn it, so the caller must add it to the world.
	 */
	public ThematicThrowableEntity createThrowable(class_1937 world, class_1799 stack, class_1309 thrower) {
		ThematicThrowableEntity entity = new ThematicThrowableEntity(this.entity, world, thrower, gadget);
		entity.setItem(stack);
		return entity;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {

	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return animatableInstanceCache;
	}

	@Override
	public void createRenderer(Consumer<Object> consumer) {
		consumer.accept(new RenderProvider() {
			// Model id is "thematic:<gadgetId>", e.g. gadgetId "smoke_bomb" gives
			// "thematic:smoke_bomb".
			private final ThematicGadgetRenderer renderer = new ThematicGadgetRenderer(class_2960.method_43902(modId, gadgetId));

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
