/*
 * Defines a tool-like construct item whose stats (power cost, durability, attack damage, attack
 * speed, knockback and mining efficiency) are fixed per instance, and the shorter constructors
 * fill any missing stats with 0. The constructor turns damage, speed and knockback into an
 * immutable attribute map that is reported only for the main-hand slot, and it hands the item to
 * Constructs.constructsItems. A per-stack colour and an optional name in NBT drive the custom
 * tooltip and the colour override. Hits and mining spend durability, and GeckoLib renders the item
 * from a ConstructModel built on its identifier.
 */
package bond.thematic.api.registries.item.construct;

import bond.thematic.api.registries.item.construct.client.ConstructModel;
import bond.thematic.api.registries.item.construct.client.ConstructRenderer;
import bond.thematic.mod.item.Constructs;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.item.v1.FabricItem;
import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1799;
import net.minecraft.class_1831;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_5251;
import net.minecraft.class_756;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ConstructItem extends class_1831 implements GeoItem, FabricItem{

    protected static final UUID GENERIC_KNOCKBACK_MODIFIER_ID = UUID.fromString((new UUID(0L, 0L)).toString());
    protected final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);
    protected final AnimatableInstanceCache animationCache = GeckoLibUtil.createInstanceCache(this);

    private final FabricItemSettings constructItemSettings;
    private final class_2960 identifier;

    /**
     * Returned by getPowerCost, which Construct.getPowerCost reads for construct items, and always
     * shown on the tooltip.
     */
    private final int powerCost;
    private final int maxDurability;
    private final float attackDamage;
    private final float attackSpeed;
    private final float knockback;
    private final float miningEfficiency;

    /**
     * Starts empty and is replaced once by the constructor; method_7844 reports whatever this
     * field holds at the time it is called.
     */
    public Multimap<class_1320, class_1322> attributeModifiers = ImmutableMultimap.of();

    /**
     * Each instance registers itself for synced animation and passes itself to
     * Constructs.constructsItems.add during construction, before it is returned to the caller.
     */
    public ConstructItem(FabricItemSettings constructItemSettings, class_2960 identifier, int powerCost, int maxDurability, float attackDamage, float attackSpeed, float knockback, float miningEfficiency) {
        // The settings are shared by all constructs, so each sets its own max damage before the
        // item copies it.
        super(class_1834.field_8929, constructItemSettings.method_7895(maxDurability));
        this.constructItemSettings = constructItemSettings;
        this.identifier = identifier;
        this.powerCost = powerCost;
        this.maxDurability = maxDurability;
        this.attackDamage = attackDamage;
        this.attackSpeed = attackSpeed;
        this.knockback = knockback;
        this.miningEfficiency = miningEfficiency;
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        // Each stat becomes one modifier named "Weapon modifier": damage and speed use the
        // inherited ids field_8006 and field_8001, and knockback uses
        // GENERIC_KNOCKBACK_MODIFIER_ID. All three are added even when a stat is 0, so a construct
        // built with only a power cost still carries three modifiers of amount 0.
        builder.put(class_5134.field_23721, new class_1322(field_8006, "Weapon modifier", attackDamage, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723, new class_1322(field_8001, "Weapon modifier", attackSpeed, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23722, new class_1322(GENERIC_KNOCKBACK_MODIFIER_ID, "Weapon modifier", knockback, class_1322.class_1323.field_6328));
        this.attributeModifiers = builder.build();
        Constructs.constructsItems.add(this);
    }
    public ConstructItem(FabricItemSettings constructItemSettings, class_2960 identifier, int powerCost) {
        // The overloads fill the trailing stats with 0, so for example (settings, id, 40, 100,
        // 6.0f) gives durability 100, damage 6, and zero speed, knockback and mining efficiency.
        this(constructItemSettings, identifier, powerCost, 0, 0, 0, 0, 0);
    }
    public ConstructItem(FabricItemSettings constructItemSettings, class_2960 identifier, int powerCost, int maxDurability) {
        this(constructItemSettings, identifier, powerCost, maxDurability, 0, 0, 0, 0);
    }
    public ConstructItem(FabricItemSettings constructItemSettings, class_2960 identifier, int powerCost, int maxDurability, float attackDamage) {
        this(constructItemSettings, identifier, powerCost, maxDurability, attackDamage, 0, 0, 0);
    }
    public ConstructItem(FabricItemSettings constructItemSettings, class_2960 identifier, int powerCost, int maxDurability, float attackDamage, float attackSpeed) {
        this(constructItemSettings, identifier, powerCost, maxDurability, attackDamage, attackSpeed, 0, 0);
    }
    public ConstructItem(FabricItemSettings constructItemSettings, class_2960 identifier, int powerCost, int maxDurability, float attackDamage, float attackSpeed, float knockback) {
        this(constructItemSettings, identifier, powerCost, maxDurability, attackDamage, attackSpeed, knockback, 0);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.clear(); // Clear the default tooltip

        // Make sure the stack has an NBT tag
        stack.method_7948();
        // Reading the colour writes the default colour into the stack's NBT when none is set, so
        // simply showing the tooltip can change the stack's data.
        int hexColor = getColorFromStack(stack);

        // Create a Style with the extracted color
        class_2583 coloredStyle = class_2583.field_24360.method_27703(class_5251.method_27717(hexColor));

        // Add colored construct name
        String itemName = getConstructName(stack);
        // The name comes from the NBT ConstructName or from the identifier path, has its first
        // letter uppercased, and is shown in the stack's colour.
        tooltip.add(class_2561.method_43470(capitalizeFirstLetter(itemName)).method_10862(coloredStyle)); // Custom colored name

        // Empty line
        tooltip.add(class_2561.method_43470(""));

        // Add power cost
        tooltip.add(class_2561.method_43471("item.thematic.construct.tooltip.power")
                .method_10852(class_2561.method_43470(" " + powerCost).method_27692(class_124.field_1080)));

        // Stat lines appear only for values above 0, so the zero defaults from the shorter
        // constructors hide them; power cost and durability are always listed.
        if (attackDamage > 0) {
            tooltip.add(class_2561.method_43471("item.thematic.construct.tooltip.damage")
                    .method_10852(class_2561.method_43470(" " + attackDamage).method_27692(class_124.field_1080)));
        }

        if (knockback > 0) {
            tooltip.add(class_2561.method_43471("item.thematic.construct.tooltip.knockback")
                    .method_10852(class_2561.method_43470(" " + knockback).method_27692(class_124.field_1080)));
        }

        if (attackSpeed > 0) {
            tooltip.add(class_2561.method_43471("item.thematic.construct.tooltip.attackSpeed")
                    .method_10852(class_2561.method_43470(" " + attackSpeed).method_27692(class_124.field_1080)));
        }

        if (miningEfficiency > 0) {
            tooltip.add(class_2561.method_43471("item.thematic.construct.tooltip.efficiency")
                    .method_10852(class_2561.method_43470(" " + miningEfficiency).method_27692(class_124.field_1080)));
        }

        // Calculate remaining durability from the damage in the ItemStack
        int currentDamage = stack.method_7919(); // This gets the current damage on the item
        // Example: maxDurability 100 with 30 damage shows "70/100".
        int remainingDurability = maxDurability - currentDamage;

        // Add remaining durability to the tooltip
        tooltip.add(class_2561.method_43471("item.thematic.construct.tooltip.maxDurability")
                .method_10852(class_2561.method_43470(" " + remainingDurability + "/" + maxDurability).method_27692(class_124.field_1080)));
    }

    // Helper function to get the construct name from NBT or fallback to identifier
    private String getConstructName(class_1799 stack) {
        class_2487 nbt = stack.method_7948();
        if (nbt.method_10545("ConstructName")) {
            return nbt.method_10558("ConstructName"); // Get name from NBT if present
        } else {
            // Fallback to extracting the name from the identifier path
            String registryName = identifier.method_12832();
            // Examples: the path "construct_sword" gives "sword", the part after the last
            // underscore, and "swordconstruct" has no underscore and becomes "sword". A path with
            // neither is returned whole. The underscore check comes first, so "sword_construct"
            // gives "construct".
            if (registryName.contains("_")) {
                String[] parts = registryName.split("_");
                return parts[parts.length - 1]; // Get last part
            } else if (registryName.contains("construct")) {
                return registryName.replace("construct", "").trim();
            }
            return registryName; // For non-convenient names
        }
    }

    // Helper function to capitalize construct names
    public static String capitalizeFirstLetter(String input) {
        // Null and empty input come back unchanged; otherwise "sword" becomes "Sword" and the rest
        // of the string is left as it is.
        if (input == null || input.isEmpty()) {
            return input;
        }
        return input.substring(0, 1).toUpperCase() + input.substring(1);
    }


    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Only the main-hand slot gets this item's modifiers; every other slot gets whatever the
        // superclass returns.
        return slot == class_1304.field_6173 ? attributeModifiers : super.method_7844(slot);
    }

    @Override
    public int method_31571(class_1799 stack) {
        // Uses getColorFromStack, so this too writes the default colour into a stack that has
        // none.
        return getColorFromStack(stack);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Costs 1 durability on every call, whatever the target; the lambda is handed an entity by
        // method_7956 and passes the main-hand slot to method_20235.
        stack.method_7956(1, attacker, (e) -> {
            e.method_20235(class_1304.field_6173);
        });
        return true;
    }
    @Override
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        // Blocks for which method_26214 returns exactly 0.0 cost no durability; any other value,
        // negative ones included, costs 2, twice the cost of a hit.
        if (state.method_26214(world, pos) != 0.0D) {
            stack.method_7956(2, miner, (e) -> {
                e.method_20235(class_1304.field_6173);
            });
        }
        return true;
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        super.method_7888(stack, world, entity, slot, selected);
        if (world.field_9236) return;

    }

    public boolean isPerspectiveAware() {
        return true;
    }

    /**
     * Returns the int stored under "color", first storing the fixed default when the key is
     * absent, so the first read of a fresh stack adds the tag and later reads return that value
     * until something overwrites it.
     */
    public static Integer getColorFromStack(class_1799 stack) {
        class_2487 compound = stack.method_7948();
        if (!compound.method_10545("color")) {
            compound.method_10569("color", 0xCC33);
        }
        return compound.method_10550("color");
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {

    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return animationCache;
    }

    @Override
    public void createRenderer(Consumer<Object> consumer) {
        consumer.accept(new RenderProvider() {
            // One renderer per provider, with its model looked up from this item's identifier
            // rather than from a weaponId as in the shield and weapon items.
            private final ConstructRenderer renderer = new ConstructRenderer(new ConstructModel(identifier));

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

    public int getPowerCost() {
        return this.powerCost;
    }
}
