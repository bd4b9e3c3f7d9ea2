package bond.thematic.api.abilities.passive.immunity;

import bond.thematic.api.callbacks.EntityDamageCallback;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.ThematicHelper;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_6880;
import net.minecraft.class_8110;

/**
 * Fire immunity: in fire, on fire and lava damage.
 */
public class ImmunityFire extends ThematicAbility {
    public ImmunityFire(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public List<class_6880<class_8110>> getImmunities(class_1309 living) {
        // Three types are listed; order does not matter, as the listener only checks membership.
        return List.of(living.method_48923().method_48794().method_48793(), living.method_48923().method_48813().method_48793(),
                living.method_48923().method_48817().method_48793());
    }

    /**
     * The one listener behind every ability's getImmunities (the immunities here, ground pound's fall
     * immunity): damage of a type that an ability of the worn suit lists is cancelled.
     */
    @Override
    public void serverEvents() {
        super.serverEvents();
        EntityDamageCallback.EVENT.register((victim, source, amount) -> {
            // No worn suit means no immunity; otherwise every ability of the suit is asked, so an
            // immunity counts whichever ability lists it.
            ThematicArmor armor = ThematicHelper.getArmor(victim);
            return armor != null && armor.getAbilities().stream().anyMatch(ability -> ability.getImmunities(victim).contains(source.method_48793()));
        });
    }
}
