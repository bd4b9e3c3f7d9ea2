package bond.thematic.mod.entity.thrown;

import bond.thematic.api.registries.entity.ThematicThrowableEntity;
import bond.thematic.mod.collections.jl.JL1;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_239;

/**
 * A thrown shield: it hurts what it hits and then, or after 15 ticks, flies back to its thrower
 * and is gone on reaching it.
 */
public class EntityShieldThrown extends ThematicThrowableEntity {

    public EntityShieldThrown(class_1937 world) {
        super(JL1.WONDER_WOMAN_SHIELD, world);
    }

    public EntityShieldThrown(class_1937 world, class_1309 owner, float damage) {
        super(JL1.WONDER_WOMAN_SHIELD, world, owner, damage);
        method_5875(true);
    }

    @Override
    protected void onHit(class_239 hit) {
        // Turns back to the owner instead of ending. With no owner, the hit is handled normally.
        target = method_24921();
        if (target == null) super.onHit(hit);
    }

    @Override
    public void method_5773() {
        // Turns back at tick 15 even if it has hit nothing.
        if (field_6012 == 15) target = method_24921();
        super.method_5773();
        // Ends within 1.5 blocks of the owner, and only while it is still aimed at the owner.
        if (target != null && target == method_24921() && method_5739(target) < 1.5) method_31472();
    }
}
