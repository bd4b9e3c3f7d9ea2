/*
 * An armor item rendered through GeckoLib that can stun, whose armor look follows the player whose
 * UUID is stored on the stack. `createRenderer` supplies a provider that GeckoLib obtains through
 * `renderProvider`. On each armor render the provider looks up that owner with `owner`, and if the
 * owner has the `elastic_asphyxiation` ability it points its shared armor renderer at a model and
 * texture taken from the owner's armor and that ability's assets. It then prepares and returns the
 * renderer.
 */
package bond.thematic.api.abilities.weapon;

import bond.thematic.api.abilities.weapon.client.UltBlockItemRenderer;
import bond.thematic.api.abilities.weapon.client.UltBlockRenderer;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.ThematicHelper;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_572;
import net.minecraft.class_756;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class UltBlockItem extends class_1738 implements GeoItem, StunItem {
    /**
     * Built by `GeoItem.makeRenderer(this)`, which calls `createRenderer` below;
     * `getRenderProvider` hands this same supplier back to GeckoLib.
     */
    protected final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);
    protected final AnimatableInstanceCache animationCache = GeckoLibUtil.createInstanceCache(this);

    public UltBlockItem(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        // The settings are narrowed before reaching the armor superclass: stack size 1, fireproof,
        // and 150 durability, whatever the caller passed.
        super(material, type, settings.method_7889(1).method_24359().method_7895(150));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {}

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return animationCache;
    }

    @Override
    public void createRenderer(Consumer<Object> consumer) {
        // The provider builds its armor and item renderers once and reuses them on every render
        // call.
        consumer.accept(new RenderProvider() {
            private UltBlockRenderer armorRenderer = new UltBlockRenderer(class_2960.method_43902("thematic", "fantastic_ult"));
            private UltBlockItemRenderer itemRenderer = new UltBlockItemRenderer("fantastic_ult");

            @Override
            public @NotNull class_572<class_1309> getHumanoidArmorModel(class_1309 livingEntity, class_1799 itemStack, class_1304 equipmentSlot, class_572<class_1309> original) {
                // Resolves the player from the stack's `uuid` NBT; when there is no such player,
                // the model and texture are left untouched and only `prepForRender` runs.
                class_1309 owner = owner(itemStack, livingEntity);
                if(owner(itemStack, livingEntity) != null) {
                    ThematicArmor armor = ThematicHelper.getArmor(owner);
                    ThematicAbility elasticAsphyxiation = ThematicHelper.getAbility(owner, "elastic_asphyxiation");
                    if(elasticAsphyxiation != null) {
                        // Defaults are the `thematic:fantastic_ult` model and
                        // `thematic:textures/armor/<armorId>.png`, so armor id `x` gives
                        // `textures/armor/x.png`, or `textures/armor/x_shiny.png` on a shiny
                        // stack. Non-null asset strings on the ability then override the texture,
                        // the model, or both.
                        class_2960 model = class_2960.method_43902("thematic", "fantastic_ult");
                        class_2960 texture = class_2960.method_43902("thematic", "textures/armor/" + armor.getArmorId() + ".png");
                        if(ThematicArmor.isShiny(itemStack))
                           texture = class_2960.method_43902("thematic", "textures/armor/" + armor.getArmorId() + "_shiny.png");
                        if(elasticAsphyxiation.assets() != null) {
                            if(elasticAsphyxiation.assets().texture() != null)
                                texture = class_2960.method_12829(elasticAsphyxiation.assets().texture());
                            if(elasticAsphyxiation.assets().model() != null)
                                model = class_2960.method_12829(elasticAsphyxiation.assets().model());
                        }
                        // The renderer is one shared field, so these settings persist into later
                        // renders, including those where the owner lacks the ability.
                        armorRenderer.setModel(model);
                        armorRenderer.setTextureOverride(texture);
                    }
                }

                armorRenderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
                return armorRenderer;
            }
            @Override
            public class_756 getCustomRenderer() {
                return this.itemRenderer;
            }
        });
    }

    @Override
    public Supplier<Object> getRenderProvider() {
        return renderProvider;
    }

    /**
     * Looks up the player whose UUID is stored in the stack's NBT, in the given entity's world.
     */
    public static class_1309 owner(class_1799 itemStack, class_1309 livingEntity) {
        // The stack's NBT is checked before `uuid` is read, and a null stack, NBT or entity gives
        // null; an unknown UUID is left to the world's player lookup.
        if (itemStack == null) return null;
        if (itemStack.method_7969() == null) return null;
        if (livingEntity == null) return null;
        if (itemStack.method_7969().method_10545("uuid")) {
            return livingEntity.method_37908().method_18470(itemStack.method_7969().method_25926("uuid"));
        } else
            return null;
    }
}
