package bond.thematic.mod.entity.thrown;

import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1309;
import net.minecraft.class_1937;

/**
 * Wind-up teeth that go off with a small bang where they land.
 */
public class EntityTeeth extends EntityExplodeThrowable {

    public EntityTeeth(class_1937 world) {
        super(ThematicEntities.TEETH_ENTITY, world);
    }

    public EntityTeeth(class_1937 world, class_1309 owner, float damage) {
        super(ThematicEntities.TEETH_ENTITY, world, owner, damage);
    }

    @Override
    protected void explode() {
        // Power 1.5, smaller than a grenade's 2.5, sets both the blast size and the damage reach.
        blast(1.5F);
    }
}
