package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.particle.CircleParticle;
import bond.thematic.api.registries.particle.ThematicParticleTypes;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3489;
import net.minecraft.class_3861;
import net.minecraft.class_3956;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Ability that automatically smelts one item in the player's inventory
 * each time its cooldown has run out.
 */
public class AbilityLivingFurnace extends ThematicAbility {
    /**
     * Cooldown between smelts when no other value is configured; it is used through
     * cooldown(player), not read directly.
     */
    private static final int DEFAULT_SMELT_COOLDOWN = 3;

    // Items that should not be auto-smelted
    private static final Set<class_1792> FILTERED_ITEMS = new HashSet<>();

    static {
        // Add items that should not be auto-smelted
        FILTERED_ITEMS.add(class_1802.field_20391);
        // Lookups go by item identity, so only these exact items are skipped, not their variants.
        FILTERED_ITEMS.add(class_1802.field_28866);
        FILTERED_ITEMS.add(class_1802.field_20412);
        FILTERED_ITEMS.add(class_1802.field_29025);
    }
    
    public AbilityLivingFurnace(final String abilityId) {
        super(abilityId, AbilityType.PASSIVE);
    }
    
    @Override
    public void tick(@Nullable final class_1657 playerEntity,
                     @Nullable final class_1799 armorStack,
                     final boolean tickCooldown) {
        // Early return for null parameters
        if (playerEntity == null || armorStack == null) return;
        
        // Early return if not in a server world
        super.tick(playerEntity, armorStack, tickCooldown);
        final var world = playerEntity.method_37908();
        // Smelting and cooldown changes run only on the server, so clients never change the
        // inventory themselves.
        if (world == null || world.field_9236) return;
        
        // Only works while the ability is active
        if (!hasAbility(playerEntity, getId())) return;
        
        // Wait for the cooldown
        final var cooldown = getCooldown(playerEntity);
        // The cooldown is reset only after a successful smelt, so an inventory with nothing
        // smeltable is checked again on every tick.
        if (cooldown > 0) return;
        
        // Try to smelt an item
        final var smelted = smeltOneItem(playerEntity);
        if (smelted) {
            // Reset cooldown and play effects
            setCooldown(playerEntity, cooldown(playerEntity));
            showSmeltingEffects(playerEntity);
        }
    }
    
    /**
     * Tries to smelt one item in the player's inventory if there's a recipe for it
     * 
     * @param player The player whose inventory to check
     * @return True if an item was smelted, false otherwise
     */
    private boolean smeltOneItem(@NotNull final class_1657 player) {
        final var world = player.method_37908();
        // The recipe manager is only reachable through the server, so any other world smelts
        // nothing.
        if (!(world instanceof class_3218 serverWorld)) return false;
        
        // Get the recipe manager
        final var recipeManager = serverWorld.method_8503().method_3772();

        // Check each inventory slot for smeltable items
        for (var i = 0; i < player.method_31548().method_5439(); i++) {
            // Get the item stack
            var stack = player.method_31548().method_5438(i);
            if (stack.method_7960()) continue;
            
            // Skip items in the excluded tags
             if (stack.method_31573(class_3489.field_23212)
                 || stack.method_31573(class_3489.field_42616)) {
                 // Stacks with either tag are never smelted, even when a furnace recipe exists for
                 // them.
                 continue;
             }
            
            // Skip items that shouldn't be auto-smelted
            if (FILTERED_ITEMS.contains(stack.method_7909())) continue;
            
            // Skip specially marked items
            if (stack.method_7938()) continue;
            
            // Try to smelt it
            final var inventory = new class_1277(stack);
            
            // Look for a recipe that matches this item
            Optional<class_3861> recipe = recipeManager.method_8132(class_3956.field_17546, inventory, world);
            // The single stack is wrapped in a temporary inventory only so the recipe lookup can
            // match it; that inventory is never kept.
            if (recipe.isEmpty()) continue;
            
            // We found a smeltable item! Get the result
            final var result = recipe.get().method_8110(world.method_30349());
            // Recipes with an empty result are skipped, so the input is not used up for nothing.
            if (result.method_7960()) continue;
            
            // Remove one item from the stack
            stack.method_7934(1);
            
            // Add the result to the player's inventory
            if (!player.method_31548().method_7394(result.method_7972())) {
                // If the result does not fit into the inventory it is dropped instead of being
                // lost. Copies are used so the recipe's own result stack is never changed.
                player.method_7328(result.method_7972(), false);
            }
            
            // Add experience to the player
            final var experience = recipe.get().method_8171();
            if (experience > 0.0F) {
                // Convert to integer, rounding up to ensure at least 1 point if any is earned
                final var expAmount = (int) Math.ceil(experience);
                // Rounding up turns any positive experience into at least one point; for example,
                // 0.1 gives 1 and 0.35 gives 1.
                player.method_7255(expAmount);
            }
            
            // Play the smelting sound
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15006, class_3419.field_15248, 0.3F, 1.0F + (random().nextFloat() * 0.2F - 0.1F));

            // Show a message in the action bar (possibly)
            if (random().nextFloat() < 0.3F) {
                player.method_7353(class_2561.method_30163("You feel the heat within you melt an item..."), true);
            }
            
            // At most one item is smelted per call, whichever smeltable slot comes first.
            return true;
        }
        
        return false;
    }
    
    /**
     * Shows particle effects when an item is smelted
     * 
     * @param player The player who smelted an item
     */
    private void showSmeltingEffects(@NotNull final class_1657 player) {
        final var world = player.method_37908();
        // Repeats the server-only rule because the effects can spawn particles and change the
        // cooldown.
        if (world.field_9236) return;
        
        // Only show particles occasionally
        if (ThematicParticleTypes.CIRCLE_PARTICLE_SYSTEM != null) {
            final var playerPos = player.method_19538().method_1031(0, 1, 0);
            
            // Show particles occasionally
            if (random().nextFloat() < 0.3F) {
                final var fireData = new CircleParticle(0.5F, 3, 1, class_2398.field_11240);
                ThematicParticleTypes.CIRCLE_PARTICLE_SYSTEM.spawn(world, playerPos, fireData);
            }
        }
        
        // If the player is on fire, reduce their cooldown and give them particles
        if (player.method_5809()) {
            // Play a sound sometimes
            if (random().nextFloat() < 0.1F) {
                world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), 
                    class_3417.field_14993, class_3419.field_15248, 0.4F, 1.0F);
            }
            
            // Reduce cooldown faster if on fire
            final var currentCooldown = getCooldown(player);
            if (currentCooldown > 0) {
                // This runs right after the cooldown has been set, so burning shortens each new
                // cooldown by one tick; the floor of 0 stops it from going negative.
                setCooldown(player, Math.max(0, currentCooldown - 1));
            }
            
            // Show extra particles sometimes
            if (ThematicParticleTypes.TORNADO_PARTICLE_SYSTEM != null && random().nextFloat() < 0.2F) {
                final var playerPos = player.method_19538().method_1031(0, 0.5, 0);
                final var tornadoData = new CircleParticle(0.6F, 7, 1, class_2398.field_11240);
                ThematicParticleTypes.TORNADO_PARTICLE_SYSTEM.spawn(world, playerPos, tornadoData);
            }
        }
    }
    
    @Override
    public DefaultOptions getDefaultData() {
        // Only the cooldown is set here; other options keep the builder's defaults.
        return new DefaultOptions.Builder()
                .cooldown(DEFAULT_SMELT_COOLDOWN)
                .build();
    }
}
