package bond.thematic.api.abilities.weapon;

import bond.thematic.mod.entity.thrown.EntityGrappleHook;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;

/**
 * A grapple gun: fires a hook that catches on the block it hits and pulls its user there.
 */
public class GrappleGun extends AquamanTrident {
    public GrappleGun(String weaponId, class_1792.class_1793 settings) {
        super(weaponId, settings);
    }

    @Override
    protected class_1297 shot(class_1937 world, class_1657 user) {
        // Zero damage, at speed 2.5, which is faster than the trident's 2. Spawning and cooldown
        // stay with AquamanTrident.
        EntityGrappleHook shot = new EntityGrappleHook(world, user, 0);
        shot.method_18799(user.method_5720().method_1021(2.5));
        return shot;
    }
}
