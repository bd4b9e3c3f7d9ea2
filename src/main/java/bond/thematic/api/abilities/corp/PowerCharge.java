package bond.thematic.api.abilities.corp;

import bond.thematic.api.abilities.weapon.LanternRing;
import bond.thematic.api.callbacks.UseItemCallback;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.bars.BarComponent;
import bond.thematic.api.registries.data.bars.BarType;
import bond.thematic.api.util.ThematicHelper;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3545;
import net.minecraft.class_3749;

import org.jetbrains.annotations.Nullable;

/**
 * PowerCharge ability that works with any Lantern Corps type.
 * Uses the corps-specific prefix for ability identification.
 */
public class PowerCharge extends ThematicAbility {
    // Base keys for NBT storage
    private static final String BASE_CHARGE_KEY = "ringCharge";
    /**
     * The keys are namespaced per corps, such as "willpower_ringCharge", so several corps
     * abilities on one player keep separate charge pools.
     */
    private static final String BASE_MAX_CHARGE_KEY = "ringMaxCharge";
    /**
     * Passive regen runs once every 20 server ticks, giving PASSIVE_REGEN_AMOUNT, or 1 point, per
     * interval.
     */
    private static final int REGEN_INTERVAL = 20;
    private static final int PASSIVE_REGEN_AMOUNT = 1;

    // Instance variables based on Corps type
    private final CorpsType corpsType;
    private final String chargeKey;
    private final String maxChargeKey;

    /**
     * Creates a new PowerCharge ability for the specified corps type
     * @param corpsType The corps type this ability is for
     */
    public PowerCharge(String abilityId, CorpsType corpsType) {
        super(abilityId, AbilityType.PASSIVE);

        this.corpsType = corpsType != null ? corpsType : CorpsType.GREEN; // Default to green if not specified
        this.chargeKey = this.corpsType.getPrefix() + "_" + BASE_CHARGE_KEY;
        this.maxChargeKey = this.corpsType.getPrefix() + "_" + BASE_MAX_CHARGE_KEY;

        // Every instance built adds its own global listeners, and those are never removed. Each
        // listener checks hasAbility by this id, but creating the same ability twice would double
        // regen and recharge.
        registerEvents();
    }

    /**
     * Registers passive regeneration and ring recharging events for this ability
     */
    private void registerEvents() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // The tick counter modulo 20 restricts work to one tick in twenty across all players.
            if (server.method_3780() % REGEN_INTERVAL != 0) return;

            server.method_3760().method_14571().forEach(player -> {
                if (hasAbility(player, getId())) {
                    regenerateCharge(player, PASSIVE_REGEN_AMOUNT);
                }
            });
        });

        // Recharge the ring when it is used on a lantern block
        UseItemCallback.EVENT.register((armor, armorStack, player, itemStack) -> {
            if (player == null || armor == null)
                return class_1269.field_5811;

            if (!hasAbility(player, getId()))
                return class_1269.field_5811;

            class_2338 pos = ThematicHelper.getTargetBlock(player, 5.0);
            if (pos == null)
                return class_1269.field_5811;

            class_2248 block = player.method_37908().method_8320(pos).method_26204();
            // The ring is only recharged when the target is a class_3749 block. A full ring
            // returns false, so no sound plays and the use passes through.
            if (block instanceof class_3749 && rechargeRing(player)) {
                player.method_37908().method_8396(null, pos, class_3417.field_14891,
                        class_3419.field_15245, 1.0F, 1.0F);
                // This result stops further handling of the use; the other branches pass so other
                // handlers still run.
                return class_1269.field_5812;
            }
            return class_1269.field_5811;
        });
    }

    @Override
    public void tick(@Nullable class_1657 playerEntity, @Nullable class_1799 armorStack, boolean tickCooldown) {
        // Early exit for null checks
        if (playerEntity == null || armorStack == null)
            return;

        // Skip processing if player doesn't have this ability
        if (!hasAbility(playerEntity, getId()))
            return;

        // Display charge bar only if player is wearing this corps's ring
        // or has the corresponding color selected
        displayChargeBar(playerEntity);

        // Always ensure we have initialized max charge value
        initializeChargeIfNeeded(playerEntity);

        // Reset the cooldown cycle once it has run out
        if (getCooldown(playerEntity) >= cooldown(playerEntity)) {
            stopHolding(playerEntity, this.getId());
            setCooldown(playerEntity, 0);
        }
        incrementCooldown(playerEntity, 1);
    }

    /**
     * Initializes the charge value if it hasn't been set yet
     */
    private void initializeChargeIfNeeded(@Nullable class_1657 player) {
        if (player == null)
            return;

        // A charge key that was never stored triggers the first-time fill to max.
        int maxCharge = getPersistentInteger(player, maxChargeKey);

        // Always recalculate max charge in case the ability level changed
        if(maxCharge != calculateMaxCharge(player)) {
            maxCharge = calculateMaxCharge(player);
            storePersistentInteger(player, maxChargeKey, maxCharge);
        }

        if (EntityComponents.PERSISTENT_DATA_COMPONENT.get(player).get(chargeKey) == null) {
            // Start with full charge on first activation
            storePersistentInteger(player, chargeKey, maxCharge);
        }
    }

    /**
     * Calculates max ring charge based on the ability level
     */
    private int calculateMaxCharge(@Nullable class_1657 player) {
        if (player == null)
            return 100; // Default value if player is null

        int baseMaxCharge = 100; // Base value

        ThematicArmor thematic = ThematicHelper.getArmor(player);
        if (thematic != null) {
            int willpower = options.level();
            // For example, level 2 gives 100 + 2 * 100 = 300. Without armor the result stays at
            // the base of 100.
            return baseMaxCharge + (willpower * 100); // Each level adds 100 charge
        }

        return baseMaxCharge;
    }

    /**
     * Shows this corps's charge bar in the player's HUD when appropriate
     */
    private void displayChargeBar(@Nullable class_1657 player) {
        // Null checks for all components
        if (player == null || EntityComponents.BAR == null)
            return;

        BarComponent bars = EntityComponents.BAR.get(player);
        if (bars == null)
            return; // No BarComponent available

        // Check if player is holding a lantern ring or has the right color selected
        if (!(player.method_6118(class_1304.field_6173).method_7909() instanceof LanternRing)
                && bars.getCurrentlySelectedBar() != corpsType.getColor())
            return;

        // Get current and max charge
        int currentCharge = getPersistentInteger(player, chargeKey);
        int maxCharge = getPersistentInteger(player, maxChargeKey);

        // Ensure maxCharge is valid
        if (maxCharge <= 0) {
            maxCharge = calculateMaxCharge(player);
            storePersistentInteger(player, maxChargeKey, maxCharge);
        }

        // BarType for this corps
        BarType barType = corpsType.getColor();

        // Update the bar component
        bars.setCurrentlySelectedBar(barType);
        // The supplier captures the value read this tick, so the HUD only refreshes as often as
        // tick calls this method.
        bars.setBarValueSupplier(barType, () -> currentCharge);

        // Get corps name for display
        String emotionName = corpsType.getPrefix();
        // This assumes a non-empty prefix; every constant's prefix is a non-empty word, so
        // "willpower" becomes "Willpower".
        String displayText = emotionName.substring(0, 1).toUpperCase() + emotionName.substring(1);

        bars.setText(class_2561.method_30163(currentCharge + " " + displayText));

        // Bar bounds from zero to max charge
        int finalMaxCharge = maxCharge; // For lambda
        bars.setBarBoundsSupplier(barType, () -> new class_3545<>(0, finalMaxCharge));
    }

    /**
     * Consume charge when using powered abilities
     * @return true if player had enough charge, false otherwise
     */
    public boolean consumeCharge(@Nullable class_1657 player, int amount) {
        if (player == null || amount <= 0)
            return false;

        int currentCharge = getPersistentInteger(player, chargeKey);
        int newCharge = currentCharge - amount;

        // A result of exactly 0 is refused, so at least 1 point always remains. Stored charge of 2
        // cannot pay a cost of 2.
        if (newCharge < 1) {
            // Only show the message occasionally
            if (random().nextInt(20) == 0) {
                player.method_7353(class_2561.method_30163("Not enough " + corpsType.getPrefix() + "!"), true);
            }
            return false;
        }

        storePersistentInteger(player, chargeKey, newCharge);
        return true;
    }

    /**
     * Regenerate charge over time
     */
    private void regenerateCharge(@Nullable class_1657 player, int amount) {
        if (player == null || amount <= 0)
            return;

        int currentCharge = getPersistentInteger(player, chargeKey);
        int maxCharge = getPersistentInteger(player, maxChargeKey);

        // Ensure maxCharge is valid
        if (maxCharge <= 0) {
            maxCharge = calculateMaxCharge(player);
            storePersistentInteger(player, maxChargeKey, maxCharge);
        }

        if (currentCharge < maxCharge) {
            // Clamping to max keeps regen from overshooting when amount is larger than the
            // remaining gap.
            int newCharge = Math.min(currentCharge + amount, maxCharge);
            storePersistentInteger(player, chargeKey, newCharge);
        }
    }

    /**
     * Recharges the ring to full
     */
    public boolean rechargeRing(@Nullable class_1657 player) {
        if (player == null)
            return false;

        int currentCharge = getPersistentInteger(player, chargeKey);
        int maxCharge = getPersistentInteger(player, maxChargeKey);

        // Ensure maxCharge is valid
        if (maxCharge <= 0) {
            maxCharge = calculateMaxCharge(player);
            storePersistentInteger(player, maxChargeKey, maxCharge);
        }

        if (currentCharge >= maxCharge) {
            player.method_7353(class_2561.method_30163(corpsType.getPrefix() + " already at maximum!"), true);
            return false;
        }

        // Recharge to full
        storePersistentInteger(player, chargeKey, maxCharge);

        player.method_7353(class_2561.method_30163("Ring fully charged with " + corpsType.getPrefix() + "!"), true);
        return true;
    }

    /**
     * Sets the charge to a specific value
     */
    public void setCharge(@Nullable class_1657 player, int charge) {
        if (player == null)
            return;

        int maxCharge = getPersistentInteger(player, maxChargeKey);
        // Ensure maxCharge is valid
        if (maxCharge <= 0) {
            maxCharge = calculateMaxCharge(player);
            storePersistentInteger(player, maxChargeKey, maxCharge);
        }

        // Cap at max charge and ensure non-negative
        int cappedCharge = Math.min(charge, maxCharge);
        storePersistentInteger(player, chargeKey, Math.max(0, cappedCharge));
    }

    /**
     * Gets the current charge level
     */
    public int getCharge(@Nullable class_1657 player) {
        if (player == null)
            return 0;

        // This returns the raw stored value, which is 0 before the first initialization, so
        // callers comparing against costs see it as not enough.
        return getPersistentInteger(player, chargeKey);
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .build();
    }

    /**
     * Static factory method to create the appropriate power charge for a corps type
     * @param corpsType The corps type
     * @return PowerCharge instance for the specified corps
     */
    public static PowerCharge createForCorps(CorpsType corpsType) {
        if (corpsType == null) corpsType = CorpsType.GREEN;

        String abilityId = corpsType.createAbilityId("charge");
        return new PowerCharge(abilityId, corpsType);
    }

    /**
     * Gets the corps type for this power charge ability
     * @return The corps type
     */
    public CorpsType getCorpsType() {
        return corpsType;
    }
}
