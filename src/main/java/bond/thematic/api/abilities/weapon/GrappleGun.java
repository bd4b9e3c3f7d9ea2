package bond.thematic.api.abilities.weapon;

import bond.thematic.api.registries.item.ThematicWeapon;
import bond.thematic.mod.entity.thrown.EntityGrappleHook;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

/**
 * A grapple gun: fires a hook that catches on the block it hits and pulls its user there.
 */
public class GrappleGun extends ThematicWeapon {
    public GrappleGun(String weaponId, class_1792.class_1793 settings) {
        super(weaponId, settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (!world.method_8608()) {
            EntityGrappleHook shot = new EntityGrappleHook(world, user, 0);
            shot.method_18799(user.method_5720().method_1021(2.5));
            world.method_8649(shot);
            user.method_7357().method_7906(this, 20);
        }
        return class_1271.method_29237(user.method_5998(hand), world.method_8608());
    }
}
