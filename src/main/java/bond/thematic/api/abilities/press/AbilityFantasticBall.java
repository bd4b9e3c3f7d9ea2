package bond.thematic.api.abilities.press;

import bond.thematic.api.abilities.press.utility.movement.AbilityShoulderCharge;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.armors.armor.client.layer.WreckingBallRenderLayer;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * Rolls forward as a wrecking ball: unlike a charge, it does not stop at the first target but
 * knocks down everything it meets until the roll ends.
 */
public class AbilityFantasticBall extends AbilityShoulderCharge {
    public AbilityFantasticBall(String abilityId) {
        super(abilityId, AbilityType.PRESS);
    }

    @Override
    public GeoRenderLayer<ThematicArmor> abilityRenderLayer(ThematicArmorRenderer armorRenderer) {
        // The wrecking ball is drawn as its own layer, keyed by this ability's id.
        return new WreckingBallRenderLayer<>(armorRenderer, getId());
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        // On every server tick of the roll, everything within one block is hit. The same target
        // can be hit again on later ticks.
        if (!playerEntity.method_37908().field_9236 && isActive(playerEntity, getId()))
            aoeTargets(playerEntity, 1).forEach(target -> hit(playerEntity, target));
        // The cooldown is counted down here, because this override does not call super.tick.
        if (tickCooldown) decrementCooldown(playerEntity);
    }
}
