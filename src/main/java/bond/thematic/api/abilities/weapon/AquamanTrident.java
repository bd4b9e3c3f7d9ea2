package bond.thematic.api.abilities.weapon;

import bond.thematic.api.registries.item.ThematicWeapon;
import bond.thematic.mod.entity.thrown.EntityAquamanTrident;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

/**
 * Aquaman's trident: thrown with use, it deals 8 damage to what it hits. Other launchers extend this
 * and change the shot.
 */
public class AquamanTrident extends ThematicWeapon {
    public AquamanTrident(String weaponId, class_1792.class_1793 settings) {
        super(weaponId, settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Only the server spawns the shot and starts the 20-tick item cooldown. Both sides return
        // the held stack, with a result chosen by whether this is the client.
        if (!world.method_8608()) {
            world.method_8649(shot(world, user));
            user.method_7357().method_7906(this, 20);
        }
        return class_1271.method_29237(user.method_5998(hand), world.method_8608());
    }

    /** The entity launched, moving, not spawned yet. */
    protected class_1297 shot(class_1937 world, class_1657 user) {
        // Fixed 8 damage and a speed of 2 along the look. Subclasses replace the whole shot, but
        // spawning and cooldown stay in method_7836.
        EntityAquamanTrident shot = new EntityAquamanTrident(world, user, 8.0F);
        shot.method_18799(user.method_5720().method_1021(2.0));
        return shot;
    }
}
