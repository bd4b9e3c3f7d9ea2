package bond.thematic.api.abilities.corp;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.ability.effect.client.CorpShieldUtil;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.armors.armor.client.layer.CorpShieldRenderLayer;
import bond.thematic.api.registries.armors.effect.AbilityEffectRegistry;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * Corps-specific Power Shield Ability
 * Generates a shield around the player that pushes enemies away
 * Uses stored corps charge to power the shield
 */
public class PowerShield extends ThematicAbility {
    // Constants
    private static final int BASE_DRAIN = 120; // Base charge drained when activating
    
    private final CorpsType corpsType;
    
    /**
     * Creates a corps-specific power shield ability
     * 
     * @param abilityId The ability ID
     * @param corpsType The corps type this ability belongs to
     */
    public PowerShield(String abilityId, CorpsType corpsType) {
        super(abilityId, AbilityType.PRESS);
        // A null corps type falls back to GREEN, so corpsType is never null in this class.
        this.corpsType = corpsType != null ? corpsType : CorpsType.GREEN;
    }
    
    /**
     * Creates a corps-specific power shield ability for a specific corps type
     * 
     * @param corpsType The corps type
     * @return A new PowerShield ability
     */
    public static PowerShield createForCorps(CorpsType corpsType) {
        if (corpsType == null) {
            corpsType = CorpsType.GREEN; // Default to the green corps
        }
        
        // The id is built from the corps type, so each corps gets its own shield ability id.
        String abilityId = corpsType.createAbilityId("shield");
        return new PowerShield(abilityId, corpsType);
    }
    
    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);

        // Cooldown is checked after super.press runs, so the base press behaviour happens even
        // while this ability is cooling down.
        if (getCooldown(playerEntity) > 0) {
            return;
        }
        
        // Get the PowerCharge ability
        PowerCharge powerCharge = getPowerChargeAbility(playerEntity);
        if (powerCharge == null) {
            return;
        }
        
        // Use consumeCharge directly from PowerCharge class
        boolean hasEnoughCharge = powerCharge.consumeCharge(playerEntity, BASE_DRAIN);
        if (!hasEnoughCharge) {
            // Not enough charge, can't activate
            return;
        }
        
        // Activate the shield for nearby team members and the player
        ThematicHelper.teamMembers(playerEntity, (float)range(playerEntity))
                .forEach(teamMember -> setActive(teamMember, this.getId(), duration(playerEntity), true));

        // The caster is activated separately, so it is shielded even when teamMembers does not
        // include it.
        setActive(playerEntity, this.getId(), this.duration(playerEntity), true);
    }
    
    /**
     * Override the localEvents method to register corps-specific shield effects
     */
    @Override
    public void localEvents() {
        super.localEvents();
        // Register any corps-specific shield effect customizations using CorpShieldUtil
        CorpShieldUtil.registerEvents(this.getId(), corpsType);
    }
    
    @Override
    public GeoRenderLayer<ThematicArmor> abilityRenderLayer(ThematicArmorRenderer armorRenderer) {
        // Use the corps-specific shield render layer with the appropriate corps type
        return new CorpShieldRenderLayer<>(armorRenderer, this.getId(), this.corpsType);
    }
    
    /**
     * Helper method to get the PowerCharge ability for this corps
     */
    private PowerCharge getPowerChargeAbility(class_1657 playerEntity) {
        if (playerEntity == null)
            return null;

        ThematicArmor armor = ThematicHelper.getArmor(playerEntity);
        if (armor == null)
            return null;

        // The charge ability is looked up by the matching corps id; armor carrying a different
        // corps' charge gives null here.
        String chargeAbilityId = corpsType.createAbilityId("charge");
        ThematicAbility ability = armor.getAbility(chargeAbilityId);

        if (ability instanceof PowerCharge powerCharge) {
            return powerCharge;
        }

        return null;
    }
    
    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        if (playerEntity == null || armorStack == null)
            return;

        // While active, each tick pushes every target in range and refreshes a 50-tick status
        // effect on the caster.
        if (isActive(playerEntity, this.getId())) {
            aoeTargets(playerEntity, range(playerEntity))
                    .forEach(entity -> this.applyCorpsShieldEffects(playerEntity, entity));

            playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5907, 50,
                    amplifier(playerEntity)));
        }

        // Called every tick whether or not the shield is active.
        temporarilyActive(playerEntity, this);
    }
    
    /**
     * Applies corps-specific shield effects - uses the standard push effect
     */
    private void applyCorpsShieldEffects(class_1657 player, class_1309 entity) {
        AbilityEffectRegistry.PUSH_EFFECT.effect(entity, player);
    }
    
    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        if (livingEntity == null)
            return true;

        // Only players get the cooldown and charge checks; other living entities go straight to
        // the base rule.
        if (livingEntity instanceof class_1657 playerEntity) {
            if (getCooldown(playerEntity) > 0) {
                return true;
            }
            
            // Check if we have enough charge - need more than BASE_DRAIN to activate
            PowerCharge powerCharge = getPowerChargeAbility(playerEntity);
            // Needs strictly more than BASE_DRAIN, so a charge of exactly 120 is blocked here even
            // though consumeCharge may accept it.
            if (powerCharge == null || powerCharge.getCharge(playerEntity) <= BASE_DRAIN) {
                return true;
            }
        }
        
        return super.isBlocked(livingEntity);
    }
    
    @Override
    public DefaultOptions getDefaultData() {
        // Cooldown 24, range 48, duration 18 and amplifier 20 are the defaults when no other
        // options are given.
        return new DefaultOptions.Builder().cooldown(24).range(48D).duration(18).amplifier(20).build();
    }
    
    /**
     * Get the corps type this ability belongs to
     * 
     * @return The corps type
     */
    public CorpsType getCorpsType() {
        return corpsType;
    }
}
