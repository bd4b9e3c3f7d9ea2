/*
 * Ranged behaviour that, 20 ticks after it starts, plays the beam sound and fires a
 * PlasmaBallEntity at the entity stored in the attacker's field_22355 memory. doDelayedAction
 * reads that memory and turns the attacker through class_4215. It then hands the target to
 * spawnMissile, which places the projectile at a fixed offset from the attacker's block position.
 */
package bond.thematic.mod.entity.ai.fight;

import bond.thematic.api.registries.sound.ThematicSounds;
import bond.thematic.mod.entity.thrown.PlasmaBallEntity;

import java.util.Objects;

import net.minecraft.class_1309;
import net.minecraft.class_1603;
import net.minecraft.class_2338;
import net.minecraft.class_3419;
import net.minecraft.class_4140;
import net.minecraft.class_4215;
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.AnimatableRangedAttack;

import org.jetbrains.annotations.Nullable;

/**
 * Default projectile attack behaviour
 */
public class TargetMissileAttack<E extends class_1309 & class_1603> extends AnimatableRangedAttack<E> {
    @Nullable
    protected class_1309 target = null;

    public TargetMissileAttack() {
        super(20);
        attackRadius(256);
    }

    @Override
    protected void doDelayedAction(E entity) {
        super.doDelayedAction(entity);
        // The sound plays before the target check, so it is heard even when no missile is fired.
        entity.method_37908().method_8396(null, entity.method_24515(), ThematicSounds.BEAM, class_3419.field_15251, 1.0f, 1.0f);
        // Returns when the attacker has no brain or no field_22355 memory. This guard is what lets
        // the next line unwrap the memory with requireNonNull.
        if (entity.method_18868() == null || !entity.method_18868().method_18896(class_4140.field_22355)) return;
        // This local target shadows the target field, which this class never assigns.
        class_1309 target = Objects.requireNonNull(entity.method_18868().method_46873(class_4140.field_22355)).get();
        class_4215.method_19554(entity,target);
        spawnMissile(entity, target);

    }

    public void spawnMissile(E owner, class_1309 target) {
        PlasmaBallEntity plasmaBallEntity = new PlasmaBallEntity(owner.method_37908(),target);
        plasmaBallEntity.method_7432(owner);
        class_2338 blockPos = owner.method_24515();
        // The offset is from the block corner, not from the entity's exact position. A block at
        // (10, 64, -3) gives a spawn point of (12.5, 68.5, -2.5), with the attacker's yaw and
        // pitch.
        double x = blockPos.method_10263() + 2.5;
        double y = blockPos.method_10264() + 4.5;
        double z = blockPos.method_10260() + 0.5;
        plasmaBallEntity.method_5808(x, y, z, owner.method_36454(), owner.method_36455());
        owner.method_37908().method_8649(plasmaBallEntity);
    }

}
