package bond.thematic.api.abilities.corp;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.ability.effect.ChargeEffect;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.effect.PushEffect;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.CircleParticle;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.util.ThematicHelper;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Ability that triggers a charged surge which damages and knocks back nearby entities.
 * This is an area-of-effect attack that requires charge to activate.
 */
public class PowerSurge extends ThematicAbility {

    private final CorpsType corpsType;
    
    public PowerSurge(String abilityId, CorpsType corpsType) {
        super(abilityId, AbilityType.PRESS);
        // Ensure we always have a valid corps type
        this.corpsType = corpsType != null ? corpsType : CorpsType.GREEN;
    }

    /**
     * Constructor that uses the green corps as default
     */
    public PowerSurge(String abilityId) {
        this(abilityId, CorpsType.GREEN);
    }

    @Override
    public void press(@Nullable class_1657 playerEntity, @Nullable class_1799 itemStack) {
        // Early validation
        if (playerEntity == null || itemStack == null || playerEntity.method_37908() == null) {
            return;
        }

        // Check cooldown
        if (getCooldown(playerEntity) > 0) {
            return;
        }

        // Check if player has enough charge
        PowerCharge powerCharge = getPowerChargeAbility(playerEntity);
        if (powerCharge == null) {
            return;
        }

        // Require charge equal to cooldown in seconds for the power surge
        if (!powerCharge.consumeCharge(playerEntity, cooldown(playerEntity) / 20)) { // Convert ticks to seconds for charge cost
            // Not enough charge, can't activate
            return;
        }

        // Set ability on cooldown
        setCooldown(playerEntity, cooldown(playerEntity));
        
        // Get the surge radius
        float radius = (float) range(playerEntity);
        
        // Execute the surge effect
        triggerSurge(playerEntity, radius);
    }

    /**
     * Gets the PowerCharge ability attached to the player with the matching corps type
     */
    private PowerCharge getPowerChargeAbility(class_1657 playerEntity) {
        if (playerEntity == null)
            return null;

        ThematicArmor armor = ThematicHelper.getArmor(playerEntity);
        if (armor == null)
            return null;

        // Get ability ID based on corps type
        String chargeAbilityId = corpsType.createAbilityId("charge");

        ThematicAbility ability = armor.getAbility(chargeAbilityId);
        if (ability instanceof PowerCharge powerCharge) {
            return powerCharge;
        }

        return null; // Ability not found
    }
    
    /**
     * Triggers a surge that damages and knocks back nearby entities
     */
    private void triggerSurge(@NotNull class_1657 playerEntity, float radius) {
        class_1937 world = playerEntity.method_37908();
        class_243 playerPos = playerEntity.method_19538();

        // Apply charge effect to the player
        ChargeEffect.effect(playerEntity, getId(), 0, 0.0f, 0.5f, 0.0f, 0, 0, 0, 0);
        // Apply a status effect to the player for the surge duration
        playerEntity.method_37222(new class_1293(
            ThematicStatusEffects.field_5907,
            duration(playerEntity),
            99
        ), null);
        
        // Create corps-specific particle effect
        if (ThematicParticleTypes.CORPS_SURGE_SYSTEM != null) {
            // Get the corps-specific particle type based on the corps type
            CircleParticle particle = new CircleParticle(3.0F, radius, 100, corpsType.getParticleType());
            ThematicParticleTypes.CORPS_SURGE_SYSTEM.spawn(world, playerPos, particle);
        }
        
        // Play sound effect at player position
        world.method_43128(
            null,
            playerEntity.method_23317(), playerEntity.method_23318(), playerEntity.method_23321(),
            class_3417.field_14917, class_3419.field_15248,
            1.0F, 0.8F + world.field_9229.method_43057() * 0.4F
        );
        
        // Create an impact box around the player
        class_238 impactBox = playerEntity.method_5829().method_1014(radius);
        
        // Find all entities within range for extra effects
        List<class_1309> affectedEntities = world.method_8390(
            class_1309.class,
            impactBox,
            entity -> entity != playerEntity && ThematicAbility.canHit(playerEntity, entity)
        );
        
        // Apply knockback and damage to each entity
        for (class_1309 target : affectedEntities) {
            // Calculate knockback direction
            class_243 knockbackDirection = target.method_19538().method_1020(playerPos).method_1029();
            // Distance is measured between entity positions, matching the direction vector above.
            double distance = target.method_19538().method_1022(playerPos);
            
            // Apply knockback strength based on distance; none beyond the radius, which the box's
            // corners reach past, so no target is pulled in
            double knockbackStrength = 1.5 * Math.max(0.0, 1.0 - (distance / radius));
            // Vertical lift is a fixed 0.5 regardless of distance.
            class_243 knockback = new class_243(
                knockbackDirection.field_1352 * knockbackStrength,
                0.5,
                knockbackDirection.field_1350 * knockbackStrength
            );
            
            // Apply knockback
            target.method_5762(knockback.field_1352, knockback.field_1351, knockback.field_1350);
            // Marks velocity changed so the knockback reaches clients.
            target.field_6037 = true;  // Force update clients
            
            // Apply corps-specific effects to the entity
            applyCorpsEffects(playerEntity, target);
        }
    }
    
    /**
     * Applies corps-specific effects to an entity
     */
    private void applyCorpsEffects(@NotNull class_1657 attacker, @NotNull class_1309 target) {
        // Apply push effect
        new PushEffect().effect(attacker, target);
        
        // Apply damage
        float damageAmount = (float) damage(attacker);
        // Damage is credited to the attacker as a player damage source.
        target.method_5643(target.method_48923().method_48802(attacker), damageAmount);
        
        // Apply flashed status effect
        target.method_37222(new class_1293(
            ThematicStatusEffects.FLASHED,
            duration(attacker),
            1,
            false,
            false
        ), attacker);

    }
    
    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
            .cooldown(40)  // 2 seconds
            .damage(10D)   // Base damage
            .range(5D)     // Default radius
            .duration(2)   // Short duration
            .build();
    }
    
    /**
     * Creates a PowerSurge ability for a specific corps type
     * 
     * @param corpsType The corps type to create the ability for
     * @return A configured PowerSurge ability
     */
    public static PowerSurge createForCorps(CorpsType corpsType) {
        if (corpsType == null) {
            corpsType = CorpsType.GREEN;
        }
        
        String abilityId = corpsType.createAbilityId("surge");
        
        return new PowerSurge(abilityId, corpsType);
    }
    
    /**
     * Get the corps type this ability is associated with
     */
    public CorpsType getCorpsType() {
        return corpsType;
    }
}
