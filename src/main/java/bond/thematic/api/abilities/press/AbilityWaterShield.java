package bond.thematic.api.abilities.press;

import bond.thematic.api.callbacks.EntityEvents;
import bond.thematic.api.event.EventBus;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.armors.armor.client.layer.WaterShieldRenderLayer;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * While held, a wall of water stops every hit that has an attacker or a projectile behind it.
 */
public class AbilityWaterShield extends ThematicAbility implements EntityEvents.DamageCallback {
    public AbilityWaterShield(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public GeoRenderLayer<ThematicArmor> abilityRenderLayer(ThematicArmorRenderer armorRenderer) {
        return new WaterShieldRenderLayer<>(armorRenderer, getId());
    }

    /**
     * The listener hears damage to every entity, so onDamage has to check that the damaged entity
     * holds the shield.
     */
    @Override
    public void serverEvents() {
        EventBus.registerDamageListener(this);
    }

    /**
     * Returning true stops the hit. A hit whose source names no entity, such as a fall or fire,
     * always goes through.
     */
    @Override
    public boolean onDamage(class_1309 entity, class_1282 source, float amount) {
        // No cooldown test: a hold starts only off cooldown, and its first tick puts the ability on cooldown.
        return source.method_5526() != null && isHeldDown(entity, getId());
    }
}
