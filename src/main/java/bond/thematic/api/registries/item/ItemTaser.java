/*
 * A single-shot taser item tied to the "deploy_taser" ability. A server-side hand use plays sounds
 * and looks for living entities in a box along the user's gaze. It then shocks the closest one and
 * flags the stack as "taserUsed" only if something was hit. The inventory tick handler then counts
 * 7 ticks in the stack's NBT. After that it calls the ability's toggle-off event and empties the
 * stack. The stack is also emptied whenever the holder is not a player or the ability is not
 * active.
 */
package bond.thematic.api.registries.item;

import bond.thematic.api.abilities.projectile.throwable.AbilityDeployTaser;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.item.client.TaserRenderer;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_756;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Constructing an instance adds it to the gadget list and registers it for synced animations.
 */
public class ItemTaser extends class_1792 implements GeoItem {
    protected final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);
    protected final AnimatableInstanceCache animationCache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Reach in blocks, measured from the user's eyes along the look vector.
     */
    private static final double TASER_RANGE = 4.5;
    private static final float TASER_DAMAGE = 18.5f;
    /**
     * Random stun length is drawn between 80 and 120 ticks.
     */
    private static final int MIN_STUN_DURATION = 2 * 40;
    private static final int MAX_STUN_DURATION = 3 * 40;

    public ItemTaser(class_1792.class_1793 settings) {
        super(settings);
        ItemRegistry.gadgets.add(this);
        // Needed so the server-side triggerAnim call below can reach clients.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);
        // Acts only on the server and only until a hit has been recorded; an absent "taserUsed"
        // key reads as false, so a fresh stack can fire.
        if (!world.method_8608() && !itemStack.method_7948().method_10577("taserUsed")) {
            long id = GeoItem.getOrAssignId(itemStack, (class_3218) world);
            // Triggers "use" on the "TaserAnim" controller; registerControllers in this class adds
            // no controllers.
            triggerAnim(user, id, "TaserAnim", "use");

            // Play taser use sound
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_23116, class_3419.field_15248, 1f, 1.5f);

            // Search along the look direction for instant hit detection
            class_243 lookDir = user.method_5828(1.0F);
            class_243 startPos = user.method_33571();
            // Segment end point is 4.5 blocks along the look vector, e.g. eyes at (0, 64, 0)
            // looking along +x give (4.5, 64, 0).
            class_243 endPos = startPos.method_1019(lookDir.method_1021(TASER_RANGE));

            // Expand the box slightly to make hit detection more forgiving
            class_238 rayBox = new class_238(
                    Math.min(startPos.field_1352, endPos.field_1352) - 0.5,
                    Math.min(startPos.field_1351, endPos.field_1351) - 0.5,
                    Math.min(startPos.field_1350, endPos.field_1350) - 0.5,
                    Math.max(startPos.field_1352, endPos.field_1352) + 0.5,
                    Math.max(startPos.field_1351, endPos.field_1351) + 0.5,
                    Math.max(startPos.field_1350, endPos.field_1350) + 0.5
            );

            // Get all entities that could be hit by the ray, find closest one
            class_1309 target = null;
            // The box is axis-aligned around the whole segment, so a diagonal look covers far more
            // volume than the ray itself; for the +x example the box is x -0.5 to 5.0, y 63.5 to
            // 64.5, z -0.5 to 0.5.
            double closestDist = Double.MAX_VALUE;

            // The filter always excludes the user, plus entities failing the two state checks, so
            // the taser cannot hit its own holder.
            for (class_1309 entity : world.method_8390(class_1309.class, rayBox,
                    e -> e != user && e.method_5805() && !e.method_7325())) {

                // Comparing squared distances keeps the same nearest-first order without a square
                // root; only one target is chosen even if several are in the box.
                double dist = user.method_5858(entity);
                if (dist < closestDist) {
                    target = entity;
                    closestDist = dist;
                }
            }

            // Apply taser effects to the target
            if (target != null) {
                // Deal damage
                target.method_5643(target.method_48923().method_48802(user), TASER_DAMAGE);

                // Apply shock effect randomly between 4-6 seconds
                int stunDuration = Thematic.random.nextInt(MIN_STUN_DURATION, MAX_STUN_DURATION);
                // SHOCK is applied at amplifier 0 for the random duration.
                target.method_6092(new class_1293(ThematicStatusEffects.SHOCK, stunDuration, 0));

                // Add a slight random motion to simulate the tase reaction
                target.method_5762(
                        Thematic.random.nextFloat() * 0.1 - 0.05,
                        0.1,
                        Thematic.random.nextFloat() * 0.1 - 0.05
                );
                target.field_6007 = true;
                target.field_6037 = true;

                // Mark as used to prevent multiple uses
                itemStack.method_7948().method_10556("taserUsed", true);
            }

            // Play hit effect
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_14956, class_3419.field_15248, 0.8f, 1.2f);

            // A miss leaves the flag unset, so the taser can be fired again, and the hit sound
            // above still plays; every server-side attempt returns success.
            return class_1271.method_22427(itemStack);
        }
        // Client-side calls and uses after a hit fall through to this result.
        return class_1271.method_22430(itemStack);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        super.method_7888(stack, world, entity, slot, selected);
        if (world.field_9236) return;
        if (entity instanceof class_1657 playerEntity) {
            if (AbilityDeployTaser.isActive(playerEntity, "deploy_taser")) {
                // Until a hit is flagged the taser stays in the inventory while the ability is
                // active.
                if (!stack.method_7948().method_10577("taserUsed")) return;
                int ticks = stack.method_7948().method_10550("taserTicks");
                ticks++;
                stack.method_7948().method_10569("taserTicks", ticks);
                // With a limit of 7, ticks 1 to 7 return early and the 8th tick after the hit
                // turns the ability off.
                if (ticks <= 7) return;

                // Toggle-off runs only if the ability lookup yields an AbilityDeployTaser; the
                // stack is cleared below either way.
                if (ThematicHelper.getAbility(playerEntity, "deploy_taser") instanceof AbilityDeployTaser abilityDeployTaser) {
                    abilityDeployTaser.toggleOffEvent(playerEntity);
                }
            }
        }

        // Empties the stack for non-player holders, inactive abilities and a finished countdown
        // alike.
        stack.method_7939(0);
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
            private final TaserRenderer renderer = new TaserRenderer(class_2960.method_43902("thematic", "taser"));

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
