/*
 * Handles an ice arrow's impact on the server. It does nothing on the client, on a miss, or when
 * the arrow's owner is missing or not living. On a block or entity hit, it freezes hittable living
 * targets within radius 3 and spawns a particle ring. It then turns empty cells that rest on a
 * non-air cell into icy blocks with a random layer count. Only after all of this is the entity
 * removed.
 */
package bond.thematic.api.abilities.projectile.arrow;

import bond.thematic.api.registries.armors.arrow.ThematicArrow;
import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.entity.ThematicThrowableEntity;
import bond.thematic.api.registries.particle.CircleParticle;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.util.GadgetUtil;
import bond.thematic.mod.block.decoration.BlockIcy;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_2680;

public class Cryonic extends ThematicArrow {
    public Cryonic(String throwableID, float cooldown) {
        super(throwableID, cooldown);
    }

    @Override
    public void onCollision(class_1297 entity, class_239 hitResult) {
        if (entity.method_37908().field_9236) return;
        if (hitResult.method_17783().equals(class_239.class_240.field_1333)) return;
        // These early returns also skip the removal at the end, so the entity stays when there is
        // no living owner.
        if (arrowEntity == null) return;
        if (arrowEntity.method_24921() == null) return;
        if (!(arrowEntity.method_24921() instanceof class_1309 livingAttacker)) return;
        if (hitResult.method_17783().equals(class_239.class_240.field_1332) || hitResult.method_17783().equals(class_239.class_240.field_1331)) {
            GadgetUtil.effectCircle(entity.method_37908(), hitResult.method_17784(), 3).forEach(target -> {
                // The attacker decides whom it may hit. Each such target gets FREEZE for 80 ticks
                // at amplifier 1, with both boolean flags off.
                if (livingAttacker.thematic$canHit(target))
                    target.method_6092(new class_1293(ThematicStatusEffects.FREEZE, 80, 1, false, false));
            });
            // The ring is centred on the entity's own position, not on the hit point used for the
            // area effects.
            ThematicParticleTypes.CIRCLE_PARTICLE_SYSTEM.spawn(entity.method_37908(), entity.method_19538(), new CircleParticle(1.25f, 3, 32, class_2398.field_28013));
            GadgetUtil.applyCircle(hitResult.method_17784(), 3).forEach(block -> {
                // Blocks are placed only when the entity is a ThematicThrowableEntity owned by a
                // player. Otherwise only the freeze and the particles apply.
                if (entity instanceof ThematicThrowableEntity throwableEntity) {
                    class_1297 owner = throwableEntity.method_24921();
                    if (!(owner instanceof class_1657 player)) return;
                    // A cell is iced only if it is air, the cell one below is not air, and the
                    // owner passes method_7343 for this arrow's item stack at that position.
                    if (entity.method_37908().method_8320(block).method_26204() == class_2246.field_10124 && entity.method_37908().method_8320(block.method_10087(1)).method_26204() != class_2246.field_10124 && player.method_7343(block, player.method_5735(), this.getItem().method_7854())) {
                        entity.method_37908().method_8501(block, BlockRegistry.ICY_BLOCK.method_9564());
                        // The state is read again after the placement, and layers are set only if
                        // the cell still holds ICY_BLOCK. nextInt(4) + 1 gives 1 to 4 layers.
                        class_2680 blockState = entity.method_37908().method_8320(block);
                        if (blockState.method_26204() == BlockRegistry.ICY_BLOCK)
                            entity.method_37908().method_8501(block, blockState.method_11657(BlockIcy.LAYERS, this.random.nextInt(4) + 1));
                    }
                }
            });
        }
        entity.method_31472();
    }
}
