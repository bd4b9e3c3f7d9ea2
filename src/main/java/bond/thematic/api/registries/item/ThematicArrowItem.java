/*
 * An arrow item that is fired from an inventory action rather than by hand. The inventory action
 * runs only on the server. It builds the arrow entity by finding the registered ThematicArrow
 * whose name matches this item's arrow id, launches it from the user's pitch and yaw, and removes
 * one item from the stack. A plain hand use only shows an error message. The renderer's model
 * resource is derived from the arrow id.
 */
package bond.thematic.api.registries.item;

import bond.thematic.api.registries.armors.arrow.ThematicArrow;
import bond.thematic.api.registries.entity.ThematicArrowEntity;
import bond.thematic.api.registries.item.client.ThematicArrowRenderer;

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
import net.minecraft.class_3218;
import net.minecraft.class_756;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The item keeps the arrow id that links it to WeaponRegistry, together with the entity type and
 * the gadget object it was built with.
 */
public class ThematicArrowItem extends class_1792 implements GeoItem, InventoryUseItem {
	protected final String modId, arrowId;
	protected final class_1299<ThematicArrowEntity> entity;
	protected final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);
	protected final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);
	protected final ThematicArrow gadget;

	public ThematicArrowItem(String throwableID, class_1792.class_1793 settings, class_1299<ThematicArrowEntity> entity, ThematicArrow gadget) {
		super(settings);
		this.entity = entity;
		this.gadget = gadget;
		this.modId = "thematic";
		this.arrowId = throwableID;
	}

	public ThematicArrow getGadget() {
		return gadget;
	}

	/**
	 * Shoots one arrow of the stack along the user's look, on the server.
	 */
	@Override
	public void use(class_1937 world, class_1657 user, class_1799 itemStack) {
		if (!(world instanceof class_3218 serverWorld)) return;
		ThematicArrowEntity arrow = createArrow(serverWorld, itemStack, user);
		// No matching registered arrow means no shot, and the stack is not shrunk.
		if (arrow == null) return;
		// Launches along the shooter's pitch and yaw with roll offset 0, speed 3.0 and divergence
		// 1.0.
		arrow.method_24919(user, user.method_36455(), user.method_36454(), 0.0F, 3.0F, 1.0F);
		serverWorld.method_8649(arrow);
		// One item is consumed only after the arrow has been spawned.
		itemStack.method_7934(1);
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {

		class_1799 itemStack = player.method_5998(hand);
		// Using the item by hand only shows an error message (the name read is unused), and the
		// stack stays.
		itemStack.method_7964();
		player.method_7353(class_2561.method_43471("message.thematic.arrow_error"), true);
		// The result depends on whether the call runs on the client or the server.
		return class_1271.method_29237(itemStack, world.method_8608());
	}

	/**
	 * Scans every registered arrow and uses the first one whose toString equals the arrow id
	 * ignoring case, e.g. id "Explosive" matches a weapon printing "explosive". The shooter is
	 * cast to a player, so it must be one. Returns null when nothing matches.
	 */
	public ThematicArrowEntity createArrow(class_3218 world, class_1799 stack, class_1309 shooter) {
		ThematicArrow arrow = null;
		for (ThematicArrow weapon : WeaponRegistry.getArrows()) {
			if (weapon.toString().equalsIgnoreCase(getArrowId())) {
				arrow = weapon;
				ThematicArrowEntity entity = arrow.createArrow(world, stack, (class_1657) shooter);
				entity.setItem(stack);
				entity.method_7432(shooter);
				// The world passed to this call comes from the shooter, not from the world
				// parameter.
				entity.method_5731((class_3218) shooter.method_37908());
				return entity;
			}
		}
		return null;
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
			// Model id is "thematic:arrow_<arrowId>_arrowhead", e.g. arrowId "rope" gives
			// "thematic:arrow_rope_arrowhead".
			private final ThematicArrowRenderer renderer = new ThematicArrowRenderer(class_2960.method_43902(modId, "arrow_" + arrowId + "_arrowhead"));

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

	public String getArrowId() {
		return arrowId;
	}
}
