package bond.thematic.api.abilities.press.utility.vehicle;

import bond.thematic.api.callbacks.PlayerDamageCallback;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.mod.entity.vehicle.EntityArrowPlane;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class AbilityArrowPlane extends ThematicAbility {

    public AbilityArrowPlane(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void serverEvents() {
        // Being hit by another player knocks the wearer out of the plane ability, on the server
        // only.
        PlayerDamageCallback.EVENT.register((armor, armorStack, player, source, amount) -> {
            if (armor == null) return;
            if (!hasAbility(player, this.getId())) return;
            if (player.method_37908().field_9236) return;
            class_1297 sourceEntity = source.method_5529();
            if (sourceEntity instanceof class_1657 playerEntity) {
                int currentCooldown = this.getCooldown(player);
                // The cooldown is read from the victim. At zero, the ability is switched off and
                // gravity (the game's 0.08 a tick) is pulled from vertical velocity; otherwise it
                // is switched off only while the cooldown plus 60 is at most 400.
                if (currentCooldown <= 0) {
                    setActive(player, this.getId(), this.cooldown(player), false);
                    player.method_18799(player.method_18798().method_1023(0, 0.08, 0));
                } else {
                    if (currentCooldown + 60 <= 400) setActive(player, this.getId(), this.cooldown(player), false);
                }
            }
        });
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        // Only spawns on the server, and only while this ability has no cooldown.
        if (playerEntity.method_37908().field_9236) return;
        if (this.getCooldown(playerEntity) > 0) return;
        EntityArrowPlane.spawn(playerEntity);
    }
}
