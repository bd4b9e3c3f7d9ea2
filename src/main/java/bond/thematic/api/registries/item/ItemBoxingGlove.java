/*
 * A boxing glove item that exists only while the wearer's "boxing_glove" ability is active, and
 * lands a single punch per stack. On the first server-side hand use, it knocks away and debuffs
 * every nearby living entity and sets a "boxingGloveHit" flag in the stack's NBT. From then on,
 * the per-tick inventory handler counts ticks in the same NBT. After 20 ticks it switches the
 * ability off and empties the stack. The GeckoLib hooks supply a triggerable "attack" animation
 * and a renderer for the glove model.
 */
package bond.thematic.api.registries.item;

import bond.thematic.api.abilities.projectile.throwable.AbilityBoxingGlove;
import bond.thematic.api.registries.armors.ability.animations.BoxingGloveAnimation;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.item.client.BoxingGloveRenderer;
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
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5575;
import net.minecraft.class_756;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Constructing an instance also adds it to the registry's gadget list and registers it for synced
 * animations, so each new glove has that side effect.
 */
public class ItemBoxingGlove extends class_1792 implements GeoItem {
    protected final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);
    protected final AnimatableInstanceCache animationCache = GeckoLibUtil.createInstanceCache(this);
    public ItemBoxingGlove(class_1792.class_1793 settings) {
        super(settings);
        ItemRegistry.gadgets.add(this);
        SingletonGeoAnimatable.registerSyncedAnimatable(this); // registering the item for client sync is important for item animations
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);
        // Only the server acts, and only while the stack's hit flag is false, so each glove stack
        // punches once; an absent flag reads as false.
        if (!world.method_8608() && !itemStack.method_7948().method_10577("boxingGloveHit")) {
            long id = GeoItem.getOrAssignId(itemStack, (class_3218) world);
            // "attack" must match a trigger name given in registerControllers, or nothing plays.
            triggerAnim(user, id, "BoxingGloveAnim", "attack");
            // The search box is the user's own bounding box grown by 4 blocks on every side, so it
            // reaches up to 4 blocks past the user in all directions, including behind.
            class_238 hit = user.method_5829().method_1009(4.0, 4.0, 4.0);
            // Every living entity in that box that passes the method-reference predicate is
            // struck; the user itself falls inside the box and is skipped by the check below.
            user.method_37908().method_18023(class_5575.method_31795(class_1309.class), hit, class_1309::method_5863).forEach(entity -> {
                if (entity != user) {
                    // Per target: 22 damage attributed to the user, bleed for 30 ticks and stun
                    // for a random 2 to 40 ticks (both amplifier 10).
                    entity.method_5643(entity.method_48923().method_48802(user), 22F);
                    entity.method_6092(new class_1293(ThematicStatusEffects.BLEED, 30, 10));
                    entity.method_6092(new class_1293(ThematicStatusEffects.STUN, Thematic.random.nextInt(2, 40), 10));
                    // Knockback is the user's facing vector with its vertical part scaled up 2.5
                    // times the horizontal, e.g. facing (1, 0, 0) launches the target at (0.5, 0,
                    // 0); facing slightly up at (0.8, 0.6, 0) gives (0.4, 0.75, 0).
                    entity.method_18799(user.method_5720().method_18805(0.5, 1.25, 0.5));
                    entity.field_6007 = true;
                    entity.field_6037 = true;
                }
            });
            // Setting the flag after the loop is what starts the countdown in method_7888.
            itemStack.method_7948().method_10556("boxingGloveHit", true);
            return class_1271.method_22430(itemStack);
        }
        // Client calls and repeat uses after the hit return the same result as a successful punch.
        return class_1271.method_22430(itemStack);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        super.method_7888(stack, world, entity, slot, selected);
        // NBT updates and stack removal run only on the server.
        if (world.field_9236) return;
        if (entity instanceof class_1657 playerEntity) {
            if (AbilityBoxingGlove.isActive(playerEntity, "boxing_glove")) {
                // Before the punch the glove is kept indefinitely while the ability stays active.
                if (!stack.method_7948().method_10577("boxingGloveHit")) return;
                int ticks = stack.method_7948().method_10550("boxingGloveTicks");
                ticks++;
                stack.method_7948().method_10569("boxingGloveTicks", ticks);
                // The counter rises by one per tick, so ticks 1 to 20 return early, and on the
                // 21st tick the ability is set inactive with the value 120.
                if (ticks <= 20) return;
                AbilityBoxingGlove.setActive(playerEntity, "boxing_glove", 120, false);
            }
        }
        // Reached when the holder is not a player, when the ability is inactive, or when the
        // countdown has finished; the stack count becomes zero, removing the glove.
        stack.method_7939(0);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // Registers the glove's controller with two triggerable animations, "attack" for the punch
        // and "idle".
        controllerRegistrar.add(BoxingGloveAnimation
                .genericBoxingAnimation(this)
                .triggerableAnim("attack", BoxingGloveAnimation.SPRING_ATTACK)
                .triggerableAnim("idle", BoxingGloveAnimation.IDLE));

    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return animationCache;
    }

    @Override
    public void createRenderer(Consumer<Object> consumer) {
        consumer.accept(new RenderProvider() {
            // Each provider owns a single renderer bound to the resource "thematic:boxing_glove".
            private final BoxingGloveRenderer renderer = new BoxingGloveRenderer(class_2960.method_43902("thematic", "boxing_glove"));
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
