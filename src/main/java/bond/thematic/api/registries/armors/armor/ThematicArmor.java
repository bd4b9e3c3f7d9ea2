package bond.thematic.api.registries.armors.armor;

import bond.thematic.api.abilities.AbilityLatch;
import bond.thematic.api.abilities.press.utility.parry.AbilityArmWrap;
import bond.thematic.api.abilities.press.utility.parry.AbilityReflect;
import bond.thematic.api.abilities.projectile.AbilityMinigunMount;
import bond.thematic.api.registries.anims.FlightAnimations;
import bond.thematic.api.registries.anims.PlayerAnimations;
import bond.thematic.api.registries.armors.Collection;
import bond.thematic.api.registries.armors.ability.AbilityAssets;
import bond.thematic.api.registries.armors.ability.AbilityCodec;
import bond.thematic.api.registries.armors.ability.AbilityOptions;
import bond.thematic.api.registries.armors.ability.AbilityRegistry;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.ability.animations.BashAndBlockAnimations;
import bond.thematic.api.registries.armors.ability.animations.ClawingAnimations;
import bond.thematic.api.registries.armors.ability.animations.ParryAnimations;
import bond.thematic.api.registries.armors.ability.animations.TridentAnimation;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorItemRenderer;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.armors.trail.codec.LightningTrail;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.ShapeShiftComponent;
import bond.thematic.api.registries.data.cape.Cape;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.collections.starters.Starters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.entity.event.v1.FabricElytraItem;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5250;
import net.minecraft.class_572;
import net.minecraft.class_756;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

import virtuoel.pehkui.api.ScaleRegistries;

public class ThematicArmor extends class_1738 implements GeoItem, FabricElytraItem, Cloneable, class_1935, WearerResettable {
    protected final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);
    protected final AnimatableInstanceCache animationCache = GeckoLibUtil.createInstanceCache(this);
    private final String modId;
    private final String armorId;
    private final Random random = new Random();
    private final Collection collection;
    private final ArrayList<ThematicArmorAlt> alts = new ArrayList<>();
    private final ArrayList<ThematicAbility> abilities = new ArrayList<>();
    private final HashMap<Stat, Integer> stats;
    private final HashMap<Stat, Integer> maxStats;
    private final Set<AttributeCodec> attributes;
    public ArrayList<FIGHTING_TYPE> fightingTypes = new ArrayList<>();
    private class_2487 armorNBT = null;
    private int tier = 1;
    private Cape cape = null;
    private Cape glider = null;
    private class_2960 suitRecipe = null;
    private ArrayList<class_1799> guns = new ArrayList<>();
    private boolean isWip = false;
    private LightningTrail trail = null;

    public ThematicArmor(Collection collection, String armorId) {
        super(ArmorRegistry.THEMATIC_ARMOR_MATERIAL, class_1738.class_8051.field_41935, new class_1792.class_1793());

        this.collection = collection;

        this.modId = "thematic";
        this.armorId = armorId != null ? armorId : "unknown";
        this.stats = new HashMap<>();
        this.maxStats = new HashMap<>();
        this.attributes = new HashSet<>();

        // Every armor starts with the martial_arts passive; reset() clears it along with the rest,
        // so it is absent after a reset until added again.
        this.addAbility("martial_arts", "key.thematic.passive");

        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    private ArmorCodec.ArmorFlight flightType = ArmorCodec.ArmorFlight.NO_HANDS;

    public ArmorCodec.ArmorFlight getFlightType() {
        return flightType;
    }

    public void setArmorFlight(ArmorCodec.ArmorFlight flightType) {
        this.flightType = flightType;
    }

    /**
     * Checks if an {@link class_1799} has the shiny tag
     * @param itemStack The {@link class_1799}'s stack
     * @return {@link Boolean}
     */
    public static boolean isShiny(@Nullable class_1799 itemStack) {
        if (itemStack == null || !itemStack.method_7985()) return false;

        class_2487 nbtCompound = itemStack.method_7969();
        return nbtCompound != null && nbtCompound.method_10577("Shiny");
    }

    /**
     * Checks if an {@link class_1799} is from the Starters Collection
     * @param itemStack The {@link class_1799}'s stack
     * @return {@link Boolean}
     */
    public static boolean isStarter(@Nullable class_1799 itemStack) {
        // Assumes ThematicHelper.getArmor returns an armor for any stack with a tag; the
        // collection check alone decides starter status.
        if (itemStack == null || !itemStack.method_7985()) return false;

        ThematicArmor armor = ThematicHelper.getArmor(itemStack);
        return armor.collection instanceof Starters;
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // A null stack is replaced with the empty stack before calling super, and the synced-id
        // step below is skipped.
        if (stack == null || world == null || entity == null) {
            super.method_7888(class_1799.field_8037, world, entity, slot, selected);
            return;
        }

        super.method_7888(stack, world, entity, slot, selected);
        // Ids are assigned only on the server world, since getOrAssignId needs a class_3218.
        if (!world.method_8608() && entity.method_37908() instanceof class_3218) {
            // Assigns the stack a synced id and links the holding entity to its animation manager
            long id = GeoItem.getOrAssignId(stack, (class_3218) entity.method_37908());
            this.getAnimatableInstanceCache().getManagerForId(id).setData(DataTickets.ENTITY, entity);
            // The stack's identity (ArmorUUID, IV, shiny, ability keys) is given once, the first time it is ticked.
            if (!stack.method_7948().method_10545("ArmorUUID")) stack.method_7980(this.getArmorNBT(stack));
        }
    }

    /**
     * Adds a {@link ThematicArmorAlt} to the armor's alts
     * @param alt {@link ThematicArmorAlt}
     */
    public void addAlt(@Nullable ThematicArmorAlt alt) {
        if (alt == null) return;
        this.alts.add(alt);
    }

    /**
     * Gets the alts of this armor
     * @return {@link ArrayList<ThematicArmorAlt>}
     */
    @NotNull
    public ArrayList<ThematicArmorAlt> getAlts() {
        return this.alts;
    }

    /**
     * Sets a {@link FIGHTING_TYPE}
     * @param fightingType {@link FIGHTING_TYPE}
     */
    public void setFightingType(@Nullable FIGHTING_TYPE... fightingType) {
        // Types are appended, not replaced, so repeated calls accumulate entries, duplicates
        // included.
        if (fightingType != null) this.fightingTypes.addAll(Arrays.asList(fightingType));
    }

    /**
     * Gets an armor's stats
     * @return {@link HashMap<Stat, Integer>}
     */
    @NotNull
    public HashMap<Stat, Integer> stats() {
        return this.stats;
    }

    /**
     * Gets a {@link Cape}
     * @return {@link Cape | null}
     */
    @Nullable
    public Cape getCape() {
        return cape;
    }

    /**
     * Sets a {@link Cape} for the entity while wearing the armor
     * @param cape {@link Cape}
     */
    public void setCape(@Nullable Cape cape) {
        this.cape = cape;
    }

    /**
     * Gets an alternative {@link Cape}
     * @return {@link Cape | null}
     */
    @Nullable
    public Cape getGlider() {
        return glider;
    }

    /**
     * Sets an alternative {@link Cape} that's common with elytra
     * @param glider {@link Cape}
     */
    public void setGlider(@Nullable Cape glider) {
        this.glider = glider;
    }

    @Nullable
    public LightningTrail getTrail() {
        return trail;
    }

    public void setTrail(@Nullable LightningTrail trail) {
        this.trail = trail;
    }

    /**
     * Sets an armor's tier
     * @param tier Integer
     */
    public void setTier(int tier) {
        this.tier = tier;
    }

    /**
     * Adds an ability to an armor
     * @param ability {@link AbilityCodec}
     */
    public void addAbility(@Nullable AbilityCodec ability) {
        if (ability == null || ability.identifier() == null) return;

        // The registry entry is cloned rather than used directly, so per-armor assets, keybind and
        // options never change the shared registered ability.
        final ThematicAbility retrievedAbility = AbilityRegistry.getAbility(ability.identifier());
        if (retrievedAbility == null) {
            Thematic.LOGGER.debug("Unable to find ability " + ability.identifier() + ", is your syntax correct?");
            return;
        }

        final ThematicAbility clonedAbility = retrievedAbility.clone();
        if (clonedAbility == null) return;

        final AbilityOptions originalOptions = clonedAbility.options();
        final AbilityOptions newOptions = ability.options();

        final AbilityAssets originalAssets = clonedAbility.assets();
        final AbilityAssets newAssets = ability.assets();

        var preAssets = originalAssets != null ? originalAssets : new AbilityAssets();
        var preOptions = originalOptions != null ? originalOptions : new AbilityOptions();

        // Each asset field is merged independently: a non-null value from the codec wins,
        // otherwise the registered ability's value is kept. For example, a codec giving only a
        // texture keeps the original model, anim, sound and particle.
        AbilityAssets combinedAssets = new AbilityAssets(
                (newAssets != null && newAssets.texture() != null) ? newAssets.texture() : preAssets.texture(),
                (newAssets != null && newAssets.model() != null) ? newAssets.model() : preAssets.model(),
                (newAssets != null && newAssets.anim() != null) ? newAssets.anim() : preAssets.anim(),
                (newAssets != null && newAssets.sound() != null) ? newAssets.sound() : preAssets.sound(),
                (newAssets != null && newAssets.particle() != null) ? newAssets.particle() : preAssets.particle()
        );

        clonedAbility.setAssets(combinedAssets);

        if (ability.keybind() != null) {
            clonedAbility.setKeybind(ability.keybind());
        }

        // Options are not merged like assets; any non-null codec options replace the registered
        // options entirely.
        if (newOptions != null) {
            clonedAbility.setOptions(newOptions);
        }

        this.abilities.add(clonedAbility);
    }


    /**
     * Adds an ability to an armor
     * @param abilityIdentifier {@link String}
     */
    public void addAbility(@Nullable String abilityIdentifier, @Nullable String keybind) {
        if (abilityIdentifier == null || abilityIdentifier.isEmpty() || keybind == null) return;

        final ThematicAbility retrievedAbility = AbilityRegistry.getAbility(abilityIdentifier);
        if (retrievedAbility == null) {
            Thematic.LOGGER.debug("Unable to find ability " + abilityIdentifier + ", is your syntax correct?");
            return;
        }

        final ThematicAbility clonedAbility = retrievedAbility.clone();
        if (clonedAbility == null) return;

        // This overload always starts from empty options and assets, dropping whatever the
        // registered ability carried, and requires a keybind.
        clonedAbility.setOptions(new AbilityOptions());
        clonedAbility.setAssets(new AbilityAssets());
        clonedAbility.setKeybind(keybind);

        this.abilities.add(clonedAbility);
    }

    /**
     * Fetches an abilities mk level as roman numerals string
     * @return {@link String}
     */
    @NotNull
    public String getLevelString(@Nullable ThematicAbility ability) {
        if (ability == null) return "";

        var i = ability.getLevel();
        // Levels 1 and below, and anything above 10, yield an empty string, so level 1 shows no
        // numeral.
        return switch (i) {
            case 2 -> "II";
            case 3 -> "III";
            case 4 -> "IV";
            case 5 -> "V";
            case 6 -> "VI";
            case 7 -> "VII";
            case 8 -> "VIII";
            case 9 -> "IX";
            case 10 -> "X";
            default -> "";
        };
    }

    /**
     * Adds a base stat to an armor
     * @param stat {@link Stat}
     * @param level Integer
     */
    public void addStat(@Nullable Stat stat, int level) {
        if (stat == null) return;
        this.stats.put(stat, level);
        // Without an explicit cap the max is the base level plus 20; for example level 5 gives a
        // max of 25.
        this.maxStats.put(stat, level + 20);
    }

    /**
     * Adds a base stat to an armor
     * @param stat {@link Stat}
     * @param level Integer
     * @param maxLevel Integer
     */
    public void addStat(@Nullable Stat stat, int level, int maxLevel) {
        if (stat == null) return;
        this.stats.put(stat, level);
        this.maxStats.put(stat, maxLevel);
    }

    /**
     * Fetches an armor's attributes
     * @return {@link Set<AttributeCodec>}
     */
    @NotNull
    public Set<AttributeCodec> getAttributes() {
        return this.attributes;
    }

    /**
     * Sets the attributes's scale
     * @param attributes {@link List<AttributeCodec>}
     */
    public void setAttributes(@Nullable List<AttributeCodec> attributes) {
        // The old attributes are cleared before the null check, so passing null leaves the armor
        // with no attributes at all.
        this.attributes.clear();
        if (attributes == null) return;

        Set<AttributeCodec> uniqueAttributes = new HashSet<>(attributes);

        // A default entry is added for every registered scale type; since uniqueAttributes is a
        // set, a default equal to a given attribute is not added twice, while one that differs
        // from it, such as by scale, sits alongside it.
        if (ScaleRegistries.SCALE_TYPES != null) {
            ScaleRegistries.SCALE_TYPES.forEach((scaleId, scaleType) -> {
                if (scaleId == null || scaleType == null) return;

                AttributeCodec defaultAttribute = new AttributeCodec(scaleId, scaleType.getDefaultBaseScale());
                uniqueAttributes.add(defaultAttribute);
            });
        }

        this.attributes.addAll(uniqueAttributes);
    }

    /**
     * Fetches an armor's stats
     * @return {@link HashMap<Stat, Integer>}
     */
    @NotNull
    public HashMap<Stat, Integer> getStats() {
        return this.stats;
    }

    /**
     * Fetches an armor's maxStats
     * @return {@link HashMap<Stat, Integer>}
     */
    @NotNull
    public HashMap<Stat, Integer> getMaxStats() {
        return this.maxStats;
    }

    /**
     * Builds the armor's identifier from its mod id and armor id
     * @return {@link class_2960}
     */
    @NotNull
    public class_2960 getIdentifier() {
        return Objects.requireNonNull(class_2960.method_43902(
                this.modId != null ? this.modId : "thematic",
                this.armorId != null ? this.armorId : "unknown"
        ));
    }

    /**
     * Fetches an armor's abilities
     * @return {@link ArrayList<ThematicAbility>}
     */
    @NotNull
    public ArrayList<ThematicAbility> getAbilities() {
        return this.abilities;
    }

    /**
     * Fetches the armor's NBT
     * @param itemStack {@link class_1799}
     * @return {@link class_2487}
     */
    @NotNull
    public class_2487 getArmorNBT(@Nullable class_1799 itemStack) {
        if (itemStack == null) return this.armorNBT != null ? this.armorNBT : new class_2487();

        // A stack without a tag starts from a new compound of its own (the cached armorNBT is
        // another stack's), so it gets its own UUID and roll.
        class_2487 nbtCompound = itemStack.method_7969();
        if (nbtCompound == null) nbtCompound = new class_2487();

        // An ArmorUUID marks the stack as initialised, so this block runs only once per stack;
        // once present, the compound is cached in armorNBT and returned as is, without any re-roll
        // of IV or shiny.
        if (!nbtCompound.method_10545("ArmorUUID")) {
            nbtCompound.method_25927("ArmorUUID", UUID.randomUUID());
            // nextInt(5) + 1 gives an IV from 1 to 5; for example a draw of 0 gives 1 and a draw
            // of 4 gives 5.
            int rarity = this.random.nextInt(5) + 1;
            // An IV already on the stack, such as one written by setIV, is kept, and neither the
            // roll nor the overrides below apply to it.
            if (!nbtCompound.method_10545("IV")) {
                nbtCompound.method_10569("IV", rarity);
                // Roughly one in a hundred thousand chance of getting the unknown rarity.
                if (this.random.nextInt(0, 99999) == 1) nbtCompound.method_10569("IV", 6);
                // Starter armors always get an IV of 0.
                if (isStarter(itemStack)) nbtCompound.method_10569("IV", 0);
            }

            // Every freshly initialised stack becomes unbreakable, whatever its IV or shiny state.
            nbtCompound.method_10556("Unbreakable", true);
            // Lets make some armor shiny!
            if (Thematic.config != null && this.random.nextFloat() < Thematic.config.shinyChance() && !isStarter(itemStack)) nbtCompound.method_10556("Shiny", true);
            // Each ability id is stored against its keybind, so a new stack starts with every
            // keybind entry present.
            this.assignAbilities(nbtCompound);
            return nbtCompound;
        }

        // Only compounds that already carried an ArmorUUID are cached; a compound initialised just
        // above is returned without being cached.
        this.armorNBT = nbtCompound;
        return nbtCompound;
    }

    public void resetCooldowns(@Nullable class_1799 itemStack) {
        if (itemStack == null) return;

        class_2487 nbtCompound = itemStack.method_7969();
        // The stack's own tag is preferred; only when it has none does a copy of the cached
        // armorNBT get written onto the stack, so the two stacks share no compound.
        if (nbtCompound == null && this.armorNBT != null) nbtCompound = this.armorNBT.method_10553();
        if (nbtCompound == null) nbtCompound = new class_2487();

        this.assignAbilities(nbtCompound);
        itemStack.method_7980(nbtCompound);
    }

    public void assignAbilities(@Nullable class_2487 nbtCompound) {
        if (nbtCompound == null || this.getAbilities().isEmpty()) return;

        for (ThematicAbility abilityEntry : this.getAbilities()) {
            if (abilityEntry != null && abilityEntry.getId() != null && abilityEntry.getKeybind() != null) nbtCompound.method_10582(abilityEntry.getId(), abilityEntry.getKeybind());
        }
    }

    /**
     * Adds the shiny tag to an {@link class_1799}'s NBT
     * @param itemStack The {@link class_1799}'s stack
     */
    public void makeShiny(@Nullable class_1799 itemStack) {
        if (itemStack == null) return;

        class_2487 nbtCompound = itemStack.method_7948();
        nbtCompound.method_10556("Shiny", true);
    }

    /**
     * Checks if an {@link class_1799} is rocking the unknown rarity
     * @param itemStack The {@link class_1799}'s stack
     * @return {@link Boolean}
     */
    public boolean isUnknown(@Nullable class_1799 itemStack) {
        if (itemStack == null || !itemStack.method_7985()) return false;
        else return itemStack.method_7948().method_10550("IV") == 6;
    }

    /**
     * Sets an {@link class_1799}'s IV within the NBT
     * @param itemStack The {@link class_1799}'s stack
     * @param iv {@link Integer}
     */
    public void setIV(@Nullable class_1799 itemStack, int iv) {
        if (itemStack == null) return;

        class_2487 nbtCompound = itemStack.method_7948();
        nbtCompound.method_10569("IV", iv);
    }

    public int getIV(@Nullable class_1799 itemStack) {
        // -1 means the stack is null or has no tag; a tag with no IV key reads as 0, the same
        // value starter armors get.
        if (itemStack == null || !itemStack.method_7985()) return -1;
        class_2487 nbtCompound = itemStack.method_7948();
        return nbtCompound.method_10550("IV");
    }

    /**
     * Fetches an armor's ID
     * @return {@link String}
     */
    @NotNull
    public String getArmorId() {
        return this.armorId != null ? this.armorId : "unknown";
    }

    /**
     * Fetches an armor's tier
     * @return {@link Integer}
     */
    public int getSuitTier() {
        return this.tier;
    }

    /**
     * Marks an {@link class_1799} as a display item
     * @param itemStack {@link class_1799}
     */
    public void setDisplay(@Nullable class_1799 itemStack) {
        if (itemStack == null) return;

        class_2487 nbtCompound = itemStack.method_7948();
        nbtCompound.method_10556("forDisplay", true);
    }

    /**
     * Fetches an armor's collection as translatable text
     * @return {@link class_5250}
     */
    @NotNull
    public class_5250 getCollection() {
        String collectionName = this.collection != null ? this.collection.getID() : null;
        return collectionName != null ? class_2561.method_43471("thematic.armor_collection." + collectionName) : class_2561.method_43473();
    }

    /**
     * Fetches an armor's collection
     * @return {@link Collection}
     */
    @Nullable
    public Collection getCollectionType() {
        return this.collection;
    }

    /**
     * Fetches the recipe for an armor's crafting/smelting recipe
     * @return {@link class_2960}
     */
    @NotNull
    public class_2960 getRecipe() {
        if (this.suitRecipe != null) return this.suitRecipe;

        // Alts look for a recipe with an "alt_" prefix so they don't share the base armor's recipe
        final String prefix = this.isAlt() ? "alt_" : "";
        // Same fallbacks as getIdentifier, so a missing id resolves to thematic:unknown, or
        // thematic:alt_unknown for an alt.
        return class_2960.method_43902(this.modId != null ? this.modId : "thematic", prefix + (this.armorId != null ? this.armorId : "unknown"));
    }

    /**
     * @param identifier class_2960
     */
    public void setRecipe(@Nullable class_2960 identifier) {
        this.suitRecipe = identifier;
    }

    /* GECKOLIB */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        if (controllers == null) return;

        controllers.add(PlayerAnimations.armorAnimations(this));
        controllers.add(FlightAnimations.flightController(this));
        controllers.add(AbilityMinigunMount.minigunAnimation(this));
        controllers.add(BashAndBlockAnimations.genericBlockController(this));
        controllers.add(TridentAnimation.genericTridentController(this));
        controllers.add(ParryAnimations.genericParryController(this));
        controllers.add(AbilityLatch.latchController(this));
        controllers.add(AbilityArmWrap.wrapController(this));
        controllers.add(AbilityReflect.reflectController(this));
        controllers.add(ClawingAnimations.climbingAnimation(this));
    }

    @NotNull
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.animationCache;
    }

    @Override
    public void createRenderer(@Nullable Consumer<Object> consumer) {
        if (consumer == null) return;

         consumer.accept(new RenderProvider() {
            private final Map<String, GeoArmorRenderer<?>> armorRenderers = new HashMap<String, GeoArmorRenderer<?>>() {
                {
                    if (armorId != null)
                        put(armorId, new ThematicArmorRenderer(class_2960.method_43902(modId != null ? modId : "thematic", armorId)));
                }
            };
             private GeoArmorRenderer<?> armorRenderer = new ThematicArmorRenderer(class_2960.method_43902(modId != null ? modId : "thematic", armorId != null ? armorId : "unknown"));
            private final ThematicArmorItemRenderer itemRenderer = new ThematicArmorItemRenderer(armorId != null ? armorId : "unknown");

            @Override
            public GeoArmorRenderer<?> getHumanoidArmorModel(class_1309 livingEntity, class_1799 itemStack, class_1304 equipmentSlot, class_572<class_1309> original) {
                // Any missing argument or component falls back to the last renderer used, without
                // calling prepForRender.
                if (livingEntity == null || itemStack == null || equipmentSlot == null || original == null || EntityComponents.SHAPE_SHIFT == null) return this.armorRenderer;

                ShapeShiftComponent shapeShift = EntityComponents.SHAPE_SHIFT.get(livingEntity);
                if (shapeShift != null && shapeShift.isCaptured()) {
                    class_1799 capturedStack = shapeShift.getCapturedArmor();
                    if (capturedStack != null && !capturedStack.method_7960()
                            && capturedStack.method_7909() instanceof ThematicArmor capturedArmor) {
                        String capturedArmorId = capturedArmor.getArmorId();
                        if (capturedArmorId != null) {
                            // Renderers for captured armor are created once per armor id and
                            // reused after, so switching back and forth between forms does not
                            // rebuild them.
                            if (!this.armorRenderers.containsKey(capturedArmorId)) {
                                this.armorRenderer = new ThematicArmorRenderer(
                                        class_2960.method_43902(modId != null ? modId : "thematic", capturedArmorId)
                                );
                                this.armorRenderers.put(capturedArmorId, this.armorRenderer);
                            } else {
                                GeoArmorRenderer<?> renderer = this.armorRenderers.get(capturedArmorId);
                                if (renderer != null) this.armorRenderer = renderer;
                            }
                        }
                    }
                } else if (armorId != null) {
                    GeoArmorRenderer<?> renderer = this.armorRenderers.get(armorId);
                    if (renderer != null) this.armorRenderer = renderer;
                }

                if (this.armorRenderer != null) this.armorRenderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
                return this.armorRenderer;
            }

            public class_756 getCustomRenderer() {
                return this.itemRenderer;
            }
        });
    }

    @NotNull
    @Override
    public Supplier<Object> getRenderProvider() {
        return this.renderProvider;
    }

    /**
     * Plays the named animation of the named controller on the armor stack with that GeckoLib id.
     */
    public void triggerArmorAnim(class_1657 player, long instanceId, String controllerName, String animName) {
        triggerAnim(player, instanceId, controllerName, animName);
    }

    /**
     * Stops the named animation of the named controller on the armor stack with that GeckoLib id.
     */
    public void stopTriggeredArmorAnim(class_1657 player, long instanceId, String controllerName, String animName) {
        stopTriggeredAnimation(player, instanceId, controllerName, animName);
    }

    @Override
    public boolean isPerspectiveAware() {
        return false;
    }

    @Override
    public void reset(@Nullable class_1309 livingEntity) {

    }

    /**
     * Resets the armor's stats and abilities
     */
    public void reset() {
        // The cached NBT is dropped as well, so the next tagless stack no longer inherits a
        // compound from before the reset; alts, capes, trail, guns and fighting types are kept.
        this.armorNBT = null;

        this.abilities.clear();
        this.stats.clear();
        this.maxStats.clear();
        this.attributes.clear();
        this.tier = 1;
    }

    /**
     * Gets {@link class_1799} array of guns
     * @return {@link ArrayList<class_1799>}
     */
    @NotNull
    public ArrayList<class_1799> guns() {
        // Guns is only ever assigned non-null by setGuns, and this fallback list is not stored, so
        // additions to it are lost.
        return this.guns != null ? this.guns : new ArrayList<>();
    }

    /**
     * Sets the guns for this armor
     * @param guns {@link ArrayList<class_1799>}
     */
    public void setGuns(@Nullable ArrayList<class_1799> guns) {
        this.guns = guns != null ? guns : new ArrayList<>();
    }

    /**
     * Whether the armor is a work-in-progress
     * @return {@link Boolean}
     */
    public boolean isWip() {
        return this.isWip;
    }

    /**
     * Sets the armor as a work in progress
     * @param wip {@link Boolean}
     */
    public void setWip(boolean wip) {
        this.isWip = wip;
    }

    @Nullable
    public ThematicAbility getAbility(@Nullable String identifier) {
        if (identifier == null || identifier.isEmpty()) return null;

        for (ThematicAbility ability : this.abilities) {
            // The first ability whose id matches is returned, so when an id was added twice the
            // later copies are never found.
            if (ability == null || ability.getId() == null || !ability.getId().equals(identifier)) continue;
            return ability;
        }
        return null;
    }

    @Override
    public ThematicArmor clone() {
        try {
            // This is a shallow copy, so the clone shares the stats, abilities, alts and
            // attributes collections with this armor.
            return (ThematicArmor) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

    public boolean isAlt() {
        return this instanceof ThematicArmorAlt;
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return false;
    }

    /**
     * Fighting types of a Thematic Armor
     */
    public enum FIGHTING_TYPE {
        BRAWLER,
        DUELIST,
        UTILITY,
        MAGIC,
    }
}
