/*
 * On collision, damages the hit for 4.0, then, if a living entity was hit and wears a suit, adds
 * 60 to the cooldown of every ability that suit lists.
 */
package bond.thematic.api.abilities.projectile.gadget;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.gadget.ThematicGadget;
import bond.thematic.api.registries.entity.ThematicThrowableEntity;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1309;
import net.minecraft.class_239;

/**
 * A batarang of Nth metal: 4 damage, and every ability of a hit suit gets 3 seconds more cooldown.
 */
public class NthBatarangGadget extends ThematicGadget {
    public NthBatarangGadget(String id, Type type, float cooldown) {
        super(id, type, cooldown);
    }

    @Override
    public void onCollision(ThematicThrowableEntity projectile, class_239 hitResult) {
        class_1309 target = damage(projectile, hitResult, 4.0F);
        // damage can return null, and then the armor lookup is skipped; armor is also null when
        // getArmor finds none, so a target without a suit gets no cooldown change.
        ThematicArmor armor = target == null ? null : ThematicHelper.getArmor(target);
        if (armor != null) armor.getAbilities().forEach(ability -> ability.incrementCooldown(target, 60));
    }
}
