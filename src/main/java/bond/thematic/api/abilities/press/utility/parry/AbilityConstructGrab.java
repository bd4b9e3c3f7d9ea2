/*
 * Pins a target by putting a tagged construct item on its head, then pulls it in front of the
 * owner and hurts it on every living tick. press equips the target's field_6169 slot with a
 * CONSTRUCT_GRAB_ITEM stack carrying the player's uuid. The LivingTickCallback finds that stack on
 * a living entity and applies the damage and the move. tick keeps the ability active only while
 * the living target still wears the item, using its remaining durability. Once the item is gone or
 * the target is dead, the cooldown starts instead; movement is blocked while the ability is
 * active.
 */
package bond.thematic.api.abilities.press.utility.parry;

import bond.thematic.api.abilities.weapon.ConstructGrabItem;
import bond.thematic.api.callbacks.LivingTickCallback;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.collections.jl.JL1;

import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1893;
import net.minecraft.class_2487;

public class AbilityConstructGrab extends ThematicAbility {
    public AbilityConstructGrab(String id) {
        super(id, AbilityType.PRESS);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();

        LivingTickCallback.EVENT.register((livingEntity) -> {
            // Only the first ConstructGrabItem stack is acted on, and only if it has a "uuid" tag
            // that is not the entity's own and whose owner resolves in the same world; the loop
            // breaks after it.
            for (class_1799 stack : livingEntity.method_5743()) {
                if (!(stack.method_7909() instanceof ConstructGrabItem))
                    continue;

                class_2487 compound = stack.method_7969();
                if (compound == null || !compound.method_25928("uuid"))
                    continue;

                UUID ownerUuid = compound.method_25926("uuid");
                if (ownerUuid.equals(livingEntity.method_5667()))
                    continue;

                class_1309 owner = livingEntity.method_37908().method_18470(ownerUuid);
                if (owner == null)
                    continue;

                // The damage comes from damage(owner), 3 by default, and is applied again on every
                // callback while the item is worn.
                livingEntity.method_5643(livingEntity.method_48923().method_48812(owner), (float)damage(owner));

                // Pull the grabbed entity to a point in front of its owner
                float bodyYaw = owner.field_6220;
                double rad = Math.toRadians(bodyYaw);
                double forwardDistance = 9;
                // Worked example: a body yaw of 0 gives a forward vector of (0, 1), so the target
                // lands 9 blocks toward +Z. A yaw of 90 gives (-1, 0), so it lands 9 blocks toward
                // -X. Height is always the owner's own Y.
                double forwardX = -Math.sin(rad);
                double forwardZ = Math.cos(rad);
                double targetX = owner.method_23317() + (forwardX * forwardDistance);
                double targetZ = owner.method_23321() + (forwardZ * forwardDistance);
                double targetY = owner.method_23318();
                livingEntity.method_5814(targetX, targetY, targetZ);

                // A class_1657 target stops here, so its head item is never worn down by this
                // loop.
                if (livingEntity instanceof class_1657)
                    break;

                // Other entities have a 60% chance per callback (nextFloat above 0.4) to wear the
                // head stack by 1. This shortens the active time that tick derives from
                // durability.
                if (Thematic.random.nextFloat() > 0.4f)
                    livingEntity.method_6118(class_1304.field_6169).method_7956(1, livingEntity, e -> e.method_20235(class_1304.field_6169));

                break;
            }
        });
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);

        if (isBlocked(playerEntity))
            return;

        if (getCooldown(playerEntity) > 0)
            return;

        if (getTarget(playerEntity) instanceof class_1309 livingTarget) {
            // What the target wore on its head drops at its feet, so the construct takes its place
            // without losing it.
            livingTarget.method_5775(livingTarget.method_6118(class_1304.field_6169));
            livingTarget.method_5673(class_1304.field_6169, JL1.CONSTRUCT_GRAB_ITEM.method_7854());

            class_1799 bindedArm = new class_1799(JL1.CONSTRUCT_GRAB_ITEM);
            bindedArm.method_7978(class_1893.field_9113, 1);
            class_2487 nbtCompound = new class_2487();
            // The uuid tag ties the stack to this player; the living tick callback reads it to
            // find the owner.
            nbtCompound.method_25927("uuid", playerEntity.method_5667());
            bindedArm.method_7980(nbtCompound);
            livingTarget.method_5673(class_1304.field_6169, bindedArm);

            setActive(playerEntity, getId(), getCooldown(playerEntity), true);
        }
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        // The cooldown only counts down while the ability is inactive. Once it is active, every
        // call re-checks the target.
        if (!isActive(playerEntity, getId())) {
            decrementCooldown(playerEntity);
            return;
        }

        class_1297 target = getTarget(playerEntity);
        if (target instanceof class_1309 livingTarget) {
            class_1799 headStack = livingTarget.method_6118(class_1304.field_6169);
            if (!livingTarget.method_29504() && !headStack.method_7960()) {
                if (headStack.method_7909() == JL1.CONSTRUCT_GRAB_ITEM) {
                    // Example: a stack with a maximum of 100 and 40 damage passes 60 to setActive,
                    // so wear on the item drains the active time.
                    int remainingDurability = headStack.method_7936() - headStack.method_7919();
                    setActive(playerEntity, getId(), remainingDurability, true);
                } else {
                    setActive(playerEntity, getId(), cooldown(playerEntity), false);
                }
            } else {
                setActive(playerEntity, getId(), cooldown(playerEntity), false);
            }
        } else {
            setActive(playerEntity, getId(), cooldown(playerEntity), false);
        }
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // This check also gates press: no target, or a target farther than range (15 by default),
        // blocks the ability before the base rule is asked.
        class_1297 target = getTarget(livingEntity);
        if (target == null) return true;
        if (target.method_5739(livingEntity) > range(livingEntity)) return true;
        return super.isBlocked(livingEntity);
    }

    @Override
    public boolean blockMovement(class_1309 livingEntity) {
        if (ThematicAbility.isActive(livingEntity, getId()))
            return true;
        return super.blockMovement(livingEntity);
    }

    @Override
    public DefaultOptions getDefaultData() {
        // Range, cooldown and damage are read in this class; duration is not.
        return new DefaultOptions.Builder().range(15).duration(22).cooldown(46).damage(3).build();
    }
}
