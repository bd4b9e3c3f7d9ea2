/*
 * Throws two extra grenades, angled to each side of the look, before the inherited summon makes
 * its own.
 */
package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.abilities.projectile.throwable.AbilityGrenade;
import bond.thematic.mod.entity.thrown.EntityGrenade;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

/**
 * Throws three grenades at once, fanned out along the look.
 */
public class AbilityDemolitionExpert extends AbilityGrenade {
    public AbilityDemolitionExpert(String abilityId) {
        super(abilityId, AbilityType.PRESS);
    }

    @Override
    protected class_1297 summon(class_1657 playerEntity) {
        // side takes -20, then 20, and the next value, 60, ends the loop. The two grenades are
        // offset by -20 and +20 on method_36454, the second angle argument.
        for (int side = -20; side <= 20; side += 40) {
            EntityGrenade grenade = new EntityGrenade(playerEntity.method_37908(), playerEntity, (float) damage(playerEntity));
            grenade.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454() + side, 0, (float) speed(), 0);
            playerEntity.method_37908().method_8649(grenade);
        }
        // Only the entity from super.summon goes back to the caller, so the loop must spawn its
        // two grenades itself with method_8649.
        return super.summon(playerEntity);
    }
}
