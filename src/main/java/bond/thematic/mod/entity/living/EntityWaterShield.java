package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.ThematicThrowableEntity;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1297;
import net.minecraft.class_1676;
import net.minecraft.class_1937;

/**
 * A wall of water around its owner: it keeps to the owner and stops every other
 * projectile that comes within 2 blocks.
 */
public class EntityWaterShield extends ThematicThrowableEntity {

    public EntityWaterShield(class_1937 world) {
        super(ThematicEntities.WATER_SHIELD, world);
    }

    @Override
    public void method_5773() {
        class_1297 owner = method_24921();
        // Moved onto the owner before the base tick, so this tick's movement starts at the owner's
        // position.
        if (owner != null) method_33574(owner.method_19538());
        super.method_5773();
        // On the client, and with no owner, the shield only follows and removes nothing.
        if (owner == null || method_37908().field_9236) return;
        // Removes projectiles in the owner's box grown by 2 blocks on every side, except the
        // shield itself and projectiles the owner fired.
        method_37908().method_8390(class_1676.class, owner.method_5829().method_1014(2), projectile -> projectile != this && projectile.method_24921() != owner)
                .forEach(class_1297::method_31472);
    }
}
