/*
 * When pressed, sends a reload request (an S2CRequestReload built from the active-hand stack) to a
 * server player and to every player tracking them. The ability counts as blocked unless the active
 * hand holds a pointblank GunItem.
 */
package bond.thematic.api.abilities.equip;

import bond.thematic.api.network.packet.S2CRequestReload;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.mod.Thematic;

import com.vicmatskiv.pointblank.item.GunItem;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

public class AbilityReload extends ThematicAbility {

    public AbilityReload(String abilityId) {
        super(abilityId, AbilityType.PRESS);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 itemStack) {
        super.press(playerEntity, itemStack);

        // Nothing happens unless the pointblank mod is loaded, because the GunItem checks below
        // use its classes.
        if (!FabricLoader.getInstance().isModLoaded("pointblank"))
            return;

        // Only a server-side player can have packets sent to it, so presses on the client stop
        // here.
        if (!this.isBlocked(playerEntity) && playerEntity instanceof class_3222 serverPlayerEntity) {
            class_1799 gunStack = playerEntity.method_5998(playerEntity.method_6058());
            S2CRequestReload packet = new S2CRequestReload(gunStack);
            
            // The request is sent only when the main-hand item is a gun, while the packet carries
            // the active-hand stack.
            if (playerEntity.method_6118(class_1304.field_6173).method_7909() instanceof GunItem gunItem) {
                    // Send the reload request to the player and everyone tracking them
                    Thematic.THEMATIC_NETWORK.serverHandle(serverPlayerEntity).send(packet);
                    for (class_3222 trackingPlayer : PlayerLookup.tracking(playerEntity)) {
                        if (trackingPlayer != null)
                            Thematic.THEMATIC_NETWORK.serverHandle(trackingPlayer).send(packet);
                    }
                }
            }
        }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        return !(livingEntity.method_5998(livingEntity.method_6058()).method_7909() instanceof GunItem);
    }
}
