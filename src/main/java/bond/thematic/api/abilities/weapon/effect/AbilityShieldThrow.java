package bond.thematic.api.abilities.weapon.effect;

import bond.thematic.api.abilities.projectile.throwable.AbilityGrenade;
import bond.thematic.mod.entity.thrown.EntityShieldThrown;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

/**
 * Throws the shield along the look; it comes back to the player. While it cools down, WWBnAxe
 * gives no shield.
 */
public class AbilityShieldThrow extends AbilityGrenade {
    public AbilityShieldThrow(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected class_1297 thrown(class_1657 playerEntity, float damage) {
        // The damage AbilityGrenade passes in goes to the shield entity, which is built with the
        // player as thrower.
        EntityShieldThrown shield = new EntityShieldThrown(playerEntity.method_37908(), playerEntity, damage);
        // The thrown shield is drawn as the one in the off hand.
        shield.setItem(playerEntity.method_6079());
        return shield;
    }

    @Override
    protected double speed() {
        // Speed AbilityGrenade gives the throw.
        return 1.5;
    }
}
