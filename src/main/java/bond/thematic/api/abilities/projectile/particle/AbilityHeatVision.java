package bond.thematic.api.abilities.projectile.particle;

import bond.thematic.api.network.packet.S2CHeatVisionParticle;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.armors.armor.client.layer.HeatVisionRenderLayer;
import bond.thematic.mod.Thematic;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1799;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3966;

import org.joml.Vector3d;

import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * While held, a beam from the eyes along the look: the first entity on it takes the damage and
 * burns, and the player's client shows sparks where the beam ends. Each firing tick heats the eyes
 * (the cooldown, which HeadAbilityActiveRenderer fades by); fully heated, the beam stops.
 */
public class AbilityHeatVision extends ThematicAbility {
    /**
     * Cooldown at which the beam cuts out. At a net rise of one per firing tick, that is 300 ticks
     * (15 seconds) of firing from cold.
     */
    private static final int OVERHEAT = 300;

    public AbilityHeatVision(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public GeoRenderLayer<ThematicArmor> abilityRenderLayer(ThematicArmorRenderer armorRenderer) {
        return new HeatVisionRenderLayer<>(armorRenderer, getId());
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        // Only the server fires, and only on ticks the key is held.
        if (playerEntity.method_37908().field_9236 || !isHeldDown(playerEntity)) return;
        // Fully heated: release the hold and fire nothing this tick.
        if (getCooldown(playerEntity) >= OVERHEAT) {
            stopHolding(playerEntity);
            return;
        }
        // Two up a tick against the one the tick takes off.
        incrementCooldown(playerEntity, 2);

        // Read once, so the block trace, the entity trace and the search box all use the same
        // reach.
        double range = range(playerEntity);
        class_243 eye = playerEntity.method_33571();
        class_239 block = playerEntity.method_5745(range, 1, false);
        // The beam ends at the first block hit, or at full range along the look when the trace
        // misses.
        class_243 end = block.method_17783() == class_239.class_240.field_1333 ? eye.method_1019(playerEntity.method_5720().method_1021(range)) : block.method_17784();
        // Entities are searched only between the eye and that end, so a wall stops the beam. At
        // the default range of 24 the distance limit is 24 * 24 = 576.
        class_3966 hit = class_1675.method_18075(playerEntity, eye, end, playerEntity.method_5829().method_1014(range),
                entity -> entity instanceof class_1309 living && canHit(playerEntity, living), range * range);
        // Only the nearest living entity that canHit allows is hurt and set on fire for 3. The
        // sparks then move to it.
        if (hit != null && hit.method_17782() instanceof class_1309 target) {
            target.method_5643(playerEntity.method_48923().method_48802(playerEntity), (float) damage(playerEntity));
            target.method_5639(3);
            end = hit.method_17784();
        }
        // Sent every firing tick, hit or miss, to this player's client only.
        Thematic.THEMATIC_NETWORK.serverHandle(playerEntity).send(new S2CHeatVisionParticle(new Vector3d(end.field_1352, end.field_1351, end.field_1350)));
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().range(24).damage(2).build();
    }
}
