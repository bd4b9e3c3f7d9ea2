/*
 * On the server, damages the entity every tick by an amount equal to the amplifier, using the
 * BLEED damage source with the entity itself as source and the result of method_6065 as attacker.
 * For example, an amplifier of 0 deals 0 damage. ThematicStatusEffects also uses this class for
 * INVADED.
 */
package bond.thematic.api.registries.effect;

import bond.thematic.api.registries.entity.damage.ThematicDamageSource;

import net.minecraft.class_1309;
import net.minecraft.class_4081;

public class ThematicBleedEffect extends ThematicStatusEffect{
    protected ThematicBleedEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }


    public void onApplied(class_1309 entity, int amplifier) {

    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        super.method_5572(entity, amplifier);
        // Client-side worlds return here, so damage is dealt only once per tick, by the server.
        if (entity.method_37908().method_8608()) {
            return;
        }
        entity.method_5643(ThematicDamageSource.of(entity.method_37908(), ThematicDamageSource.BLEED, entity, entity.method_6065()), amplifier);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }
}
