package bond.thematic.api.abilities.corp;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.ability.effect.client.CorpBeamUtil;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.armors.armor.client.layer.WillpowerBeamRenderLayer;
import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.armors.effect.AbilityEffectRegistry;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.entity.living.EntityBeam;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * PowerBeam ability that works with any Lantern Corps type
 */
public class PowerBeam extends ThematicAbility {
    private static final int BEAM_COST_PER_TICK = 2;

    private final CorpsType corpsType;

    /**
     * Creates a new PowerBeam ability for the specified corps type
     * @param abilityId The ability ID
     * @param corpsType The corps type this beam is for
     */
    public PowerBeam(String abilityId, CorpsType corpsType) {
        // HOLD means the beam keeps firing every tick for as long as the key is down.
        super(abilityId, AbilityType.HOLD);
        this.corpsType = corpsType != null ? corpsType : CorpsType.GREEN; // Default to green if not specified
    }

    @Override
    public void localEvents() {
        CorpBeamUtil.registerEvents(getId());
    }

    @Override
    public GeoRenderLayer<ThematicArmor> abilityRenderLayer(ThematicArmorRenderer armorRenderer) {
        return new WillpowerBeamRenderLayer<>(armorRenderer, getId());
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        if (playerEntity == null || armorStack == null) return;

        // First, check if the ability should stop
        if (!isHeldDown(playerEntity) && getCooldown(playerEntity) > 30) {
            setCooldown(playerEntity, 30);
            return;
        }

        if (!isHeldDown(playerEntity)) {
            super.tick(playerEntity, armorStack, true);
            return;
        }

        // isBlocked also fails when charge is below BEAM_COST_PER_TICK, so the beam stops before
        // consumeCharge is even tried.
        if (isBlocked(playerEntity))
            return;

        // Get the power charge ability to consume
        PowerCharge powerCharge = getPowerChargeAbility(playerEntity);
        if (powerCharge == null)
            return;

        // Get this ability's current state
        boolean isBeamActive = ThematicAbility.isHeldDown(playerEntity, getId());

        // While held, fire a beam every tick
        if (isBeamActive) {

            // Consume charge for this tick
            boolean hasEnoughCharge = powerCharge.consumeCharge(playerEntity, BEAM_COST_PER_TICK);

            // Only apply effect if player has enough charge
            if(hasEnoughCharge) {
                createBeam(playerEntity);
                // Each firing tick adds 3 to the cooldown, so holding builds up cooldown that the
                // release clamp above then caps at 30.
                incrementCooldown(playerEntity, 3);
            } else {
                // If out of charge, stop the ability
                stopHolding(playerEntity);
                setCooldown(playerEntity, 30);
            }
        }
    }

    /**
     * Gets the PowerCharge ability instance in the player's armor for this corps
     */
    private PowerCharge getPowerChargeAbility(class_1657 playerEntity) {
        if (playerEntity == null) return null;

        ThematicArmor thematic = ThematicHelper.getArmor(playerEntity);
        if (thematic == null) return null;

        // The charge ability must sit on the same armor under the same corps prefix. For example,
        // a GREEN beam needs "willpower_charge", and without it the beam is always blocked.
        String chargeAbilityId = corpsType.createAbilityId("charge");
        ThematicAbility ability = thematic.getAbility(chargeAbilityId);

        if (ability instanceof PowerCharge)
            return (PowerCharge) ability;

        return null;
    }

    /**
     * Creates energy beam effect for this corps type
     */
    private void createBeam(class_1657 playerEntity) {
        if (playerEntity == null || playerEntity.method_37908() == null) return;

        List<AbilityEffect> effects = new ArrayList<>();
        effects.add(AbilityEffectRegistry.GENERIC_EFFECT);

        // Generic beam creation
        float damage = ((ThematicHelper.getAttack(playerEntity) / 99.0f) + 0.1f) * 5.0f;
        EntityBeam beam = new EntityBeam(playerEntity.method_37908(), playerEntity, damage, effects);
        beam.method_33574(playerEntity.method_33571());
        // The beam launches along the player's pitch and yaw with speed 100 and no divergence.
        beam.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0.0F, 100.0F, 0.0F);

        playerEntity.method_37908().method_8649(beam);
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        if (livingEntity == null) return true;

        if (livingEntity instanceof class_1657 playerEntity) {
            // Get the power charge ability to check charge
            PowerCharge powerCharge = getPowerChargeAbility(playerEntity);
            // Non-player entities skip the charge check and fall through to the base rule.
            if (powerCharge == null) return true;

            // Check for power charge
            if (powerCharge.getCharge(playerEntity) < BEAM_COST_PER_TICK)
                return true;
        }

        return super.isBlocked(livingEntity);
    }

    /**
     * Static factory method to create the appropriate power beam for a corps type
     * @param corpsType The corps type
     * @return PowerBeam instance for the specified corps
     */
    public static PowerBeam createForCorps(CorpsType corpsType) {
        if (corpsType == null) corpsType = CorpsType.GREEN;

        String abilityId = corpsType.createAbilityId("beam");
        return new PowerBeam(abilityId, corpsType);
    }

    /**
     * Gets the corps type for this power beam ability
     * @return The corps type
     */
    public CorpsType getCorpsType() {
        return corpsType;
    }

    @Override
    public int cooldown(class_1309 livingEntity) {
        return 1000;
    }
}
