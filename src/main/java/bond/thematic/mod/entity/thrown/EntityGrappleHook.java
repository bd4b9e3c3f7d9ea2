/*
 * Pulls its owner to the block it lands on. Only a block hit is handled here: it sets hooked,
 * parks the hook at the hit point and stops it. Each server tick after that moves the owner toward
 * the hook, until the owner is within 2 blocks or sneaks, which discards it.
 */
package bond.thematic.mod.entity.thrown;

import bond.thematic.api.registries.entity.ThematicThrowableEntity;
import bond.thematic.mod.collections.jl.JL1;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3965;

/**
 * A grapple hook: it catches on the first block it hits and pulls its owner there; it lets go when
 * the owner arrives, sneaks, or after 10 seconds.
 */
public class EntityGrappleHook extends ThematicThrowableEntity {
    /**
     * Set only by a block hit and never cleared; the pull in the tick reads it.
     */
    private boolean hooked;

    public EntityGrappleHook(class_1937 world) {
        super(JL1.GRAPPLE_HOOK_ENTITY, world);
    }

    public EntityGrappleHook(class_1937 world, class_1309 owner, float damage) {
        super(JL1.GRAPPLE_HOOK_ENTITY, world, owner, damage);
    }

    @Override
    protected void onHit(class_239 hit) {
        // Entity hits and any other hits go to the base handling.
        if (!(hit instanceof class_3965)) {
            super.onHit(hit);
            return;
        }
        hooked = true;
        // Moves to the exact hit point, with velocity zero and no gravity, so the hook stays put.
        method_33574(hit.method_17784());
        method_18799(class_243.field_1353);
        method_5875(true);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        class_1297 owner = method_24921();
        if (!hooked || owner == null || method_37908().field_9236) return;
        if (owner.method_5739(this) < 2 || owner.method_5715()) {
            method_31472();
            return;
        }
        // A unit vector, so the owner moves one block per tick: with the hook at (0,70,0) and the
        // owner at (0,64,8), the difference is (0,6,-8) with length 10, which gives (0,0.6,-0.8).
        owner.method_18799(method_19538().method_1020(owner.method_19538()).method_1029());
        owner.field_6037 = true;
    }
}
