package bond.thematic.api.abilities.passive;

import bond.thematic.api.network.packet.S2CClimbing;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.mod.Thematic;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Wall climbing. While the wearer is in the air against a wall the server asks the client to climb
 * (S2CClimbing); the client checks the wall and the jump key and answers with C2SClimbingMovement,
 * which ServerNetwork turns into upward speed unless this ability is blocked.
 */
public class AbilityClimbing extends ThematicAbility {
    public AbilityClimbing(String abilityId) {
        super(abilityId, AbilityType.PASSIVE);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        // Server only. A packet goes out only while airborne and pressed against a wall sideways.
        if (playerEntity.method_37908().field_9236 || playerEntity.method_24828() || !playerEntity.field_5976) return;
        // One packet per qualifying tick, carrying the wearer's uuid.
        Thematic.THEMATIC_NETWORK.serverHandle(playerEntity).send(new S2CClimbing(playerEntity.method_5667()));
    }
}
