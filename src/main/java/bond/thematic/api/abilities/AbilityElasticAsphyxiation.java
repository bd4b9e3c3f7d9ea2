package bond.thematic.api.abilities;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.mod.collections.jl.JL1;

import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Wraps a stretched hand around the head of the closest visible entity within range: it wears the
 * fantastic ult (drawn with the caster's suit, and a stun item) and suffocates for the duration.
 */
public class AbilityElasticAsphyxiation extends ThematicAbility {
    public AbilityElasticAsphyxiation(String abilityId) {
        super(abilityId, AbilityType.PRESS);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        // Runs on the server only, and not while the counter still runs from the last use.
        if (playerEntity.method_37908().field_9236 || getCooldown(playerEntity) > 0) return;
        double range = range(playerEntity);
        class_1309 target = selectClosestTarget(playerEntity, range, range, range, true);
        // Only a target with an empty head slot is wrapped, so an existing helmet is never
        // replaced. With no target the press costs nothing.
        if (target == null || !target.method_6118(class_1304.field_6169).method_7960()) return;
        class_1799 wrap = new class_1799(JL1.FANTASTIC_ULT);
        // UltBlockItem finds the caster through this id.
        wrap.method_7948().method_25927("uuid", playerEntity.method_5667());
        target.method_5673(class_1304.field_6169, wrap);
        target.method_6092(new class_1293(ThematicStatusEffects.SUFFOCATE, duration(playerEntity), 0));
        // The target is kept under the id plus "Target" so tick can find it again.
        storeEntity(playerEntity, getId() + "Target", target);
        // setActive puts the duration into the counter. The tick below removes the wrap once that
        // counter reaches zero while still active.
        setActive(playerEntity, duration(playerEntity), true);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        // The last active tick takes the wrap off again.
        if (playerEntity.method_37908().field_9236 || !isActive(playerEntity, getId()) || getCooldown(playerEntity) > 0) return;
        // The slot is cleared only if it still holds the ult item, so anything put there meanwhile
        // stays.
        if (getEntity(playerEntity, getId() + "Target", playerEntity.method_37908()) instanceof class_1309 target
                && target.method_6118(class_1304.field_6169).method_7909() == JL1.FANTASTIC_ULT)
            target.method_5673(class_1304.field_6169, class_1799.field_8037);
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().range(6.0).duration(4).cooldown(400).build();
    }
}
