package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.callbacks.EntityEvents;
import bond.thematic.api.event.EventBus;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

/**
 * Indomitable: while active, a blow that would kill the player leaves them at one health instead.
 */
public class AbilityIndomitable extends AbilityStatusEffect implements EntityEvents.DamageCallback {
    /**
     * No effects of its own; only the damage listener acts.
     */
    public AbilityIndomitable(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void serverEvents() {
        EventBus.registerDamageListener(this);
    }

    @Override
    public boolean onDamage(class_1309 entity, class_1282 source, float amount) {
        // A blow equal to current health counts as lethal too. Returns false for blows it leaves
        // alone, and true once health is set to one.
        if (!isActive(entity, getId()) || amount < entity.method_6032()) return false;
        entity.method_6033(1);
        return true;
    }
}
