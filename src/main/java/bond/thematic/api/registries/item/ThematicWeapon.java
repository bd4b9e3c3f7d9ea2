/*
 * Defines an animated weapon item, identified and rendered from "thematic" plus its weaponId, that
 * can mirror itself into the offhand. A subclass turns this on with setDuelWield. After that, on
 * each per-slot tick, a main-hand stack puts a marked single copy into an empty offhand, and on a
 * later tick the marked copy removes itself once the pairing is broken. Using the item only hands
 * the held stack back, and each instance adds itself to ItemRegistry.gadgets.
 */
package bond.thematic.api.registries.item;

import bond.thematic.api.registries.item.client.ThematicWeaponRenderer;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.item.v1.FabricItem;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_756;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ThematicWeapon extends class_1792 implements GeoItem, FabricItem {

    public final String modId;
    public final String weaponId;
    
    protected final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);
    protected final AnimatableInstanceCache animationCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Read only by the tick below; while it is false the tick does nothing beyond the base
     * behaviour.
     */
    public boolean duelWield = false;
    public boolean isSweeping = false;


    public ThematicWeapon(String weaponId, class_1792.class_1793 settings) {
        super(settings);
        this.modId = "thematic";
        this.weaponId = weaponId;
        ItemRegistry.gadgets.add(this);
    }

    @Override
    public boolean method_7886(class_1799 stack) { return false; }

    /**
     * Returns the stack held in the given hand, wrapped by method_22430, with no other effect on
     * the world or the user.
     */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);

        return class_1271.method_22430(itemStack);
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

    protected void setDuelWield() {
        this.duelWield = true;
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        super.method_7888(stack, world, entity, slot, selected);
        if (entity instanceof class_1309 livingEntity && duelWield) {
            boolean mainHandDuel = class_1799.method_7973(livingEntity.method_6118(class_1304.field_6173), stack);
            if (mainHandDuel && livingEntity.method_6118(class_1304.field_6171).method_7960()) {
                // Example: a main-hand stack of 3 gives an offhand copy of 1 with the DuelMirror
                // flag, while the main-hand stack keeps all 3 because only the copy is changed.
                class_1799 offhandStack = stack.method_7972();
                offhandStack.method_7939(1);
                // Marked, so that only the mirror is ever taken away, never a weapon of its own.
                offhandStack.method_7948().method_10556("DuelMirror", true);
                livingEntity.method_5673(class_1304.field_6171, offhandStack);
            }
            // The mirror goes once its weapon leaves the main hand or it leaves the offhand (moved
            // to another slot it would be a copy to keep), so an unmarked offhand item survives.
            if(stack.method_7985() && stack.method_7969().method_10577("DuelMirror")
                    && (livingEntity.method_6118(class_1304.field_6171) != stack || livingEntity.method_6118(class_1304.field_6173).method_7909() != this)) {
                // Example: the player switches the main hand to another item, and on the mirror's
                // next tick the main-hand item is no longer this, so the mirror's count drops to 0
                // and the slot is left empty. The offhand check compares references, so only that
                // exact stack object is kept.
                stack.method_7939(0);
            }
        }
    }

}
