/*
 * Fires a two-sided missile barrage for one Lantern Corps: press spawns fifty missiles in two 5x5
 * grids flanking a point just ahead of the player's eyes, then marks the ability active for its
 * duration. Each missile carries the corps particle type, a launch multiplier taken from its row
 * and, when there is a live target in the same world, that target. createForCorps builds the id as
 * the corps prefix plus "_missile".
 */
package bond.thematic.api.abilities.corp;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.armors.effect.AbilityEffectRegistry;
import bond.thematic.mod.entity.living.EntityMissileBarrage;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

public class PowerMissile extends ThematicAbility {

    /**
     * Never null after construction; it only selects the particle color passed to each missile.
     */
    private final CorpsType corpsType;

    /**
     * Offsets are in world units: cluster centres sit 2.5 either side, and five cells at 0.6
     * spacing span -1.2 to +1.2 around each centre.
     */
    private static final double CLUSTER_OFFSET_DISTANCE = 2.5;
    private static final double GRID_SPACING = 0.6;
    private static final double FORWARD_SPAWN_OFFSET = 0.5;

    public PowerMissile(String abilityId, CorpsType corpsType) {
        super(abilityId, AbilityType.PRESS);

        this.corpsType = corpsType != null ? corpsType : CorpsType.GREEN; // Default
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        temporarilyActive(playerEntity, this);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);

        // The check runs after super.press, so while any cooldown remains no missiles spawn.
        if (getCooldown(playerEntity) > 0) return;

        class_243 playerLook = playerEntity.method_5720();
        class_243 playerEyePos = playerEntity.method_33571();
        class_243 globalUp = new class_243(0, 1, 0);

        // Fall back to the horizontal look direction when looking straight up or down
        class_243 playerRight = playerLook.method_1036(globalUp).method_1029();
        // Looking straight up or down makes the cross product with world up near zero, so its
        // squared length fails the 1e-5 test and the yaw-only direction supplies the right vector
        // instead.
        if (playerRight.method_1027() < 1.0E-5) {
            class_243 horizontalLook = class_243.method_1030(0, playerEntity.method_36454());
            playerRight = horizontalLook.method_1036(globalUp).method_1029();
        }

        // World up rather than a camera up keeps grid rows level with the world even when the
        // player pitches.
        class_243 playerUp = globalUp;

        class_243 baseSpawnPoint = playerEyePos.method_1019(playerLook.method_1021(FORWARD_SPAWN_OFFSET));

        // Two 5x5 clusters, one on each side
        for (int r = 0; r < 5; r++) {
            // Each of the 25 cells spawns one left and one right missile, fifty in all.
            for (int c = 0; c < 5; c++) {
                createSingleMissile(playerEntity, r, c, true, baseSpawnPoint, playerRight, playerUp);
                createSingleMissile(playerEntity, r, c, false, baseSpawnPoint, playerRight, playerUp);
            }
        }

        // Marked active only after all missiles are spawned, using the duration from the options.
        ThematicAbility.setActive(playerEntity, this.getId(), this.duration(playerEntity), true);
    }

    public void createSingleMissile(class_1657 playerEntity, int row, int col, boolean isLeftCluster, class_243 baseSpawnPoint, class_243 rightVec, class_243 upVec) {
        List<AbilityEffect> effects = new ArrayList<>();
        effects.add(AbilityEffectRegistry.GENERIC_EFFECT);

        // Row 0 gets multiplier 1 and row 4 gets 5, so each grid row launches differently.
        int launchMultiplier = row + 1;

        EntityMissileBarrage missile = new EntityMissileBarrage(
                playerEntity.method_37908(),
                playerEntity,
                (float) this.damage(playerEntity),
                effects,
                corpsType.getParticleType(),
                launchMultiplier
        );

        // Home in on the current target if it is alive and in the same world
        class_1297 target = getTarget(playerEntity);
        // The target is looked up again for each missile; a dead target or one in another world
        // leaves the missile without one.
        if (target instanceof class_1309 livingTarget) {
            if (livingTarget.method_5805() && livingTarget.method_37908() == playerEntity.method_37908()) {
                missile.setTarget(livingTarget);
            }
        }

        // Cluster offset (left/right)
        double clusterSideOffset = CLUSTER_OFFSET_DISTANCE * (isLeftCluster ? -1.0 : 1.0);
        class_243 sideOffsetVec = rightVec.method_1021(clusterSideOffset);

        // Grid offset within the cluster (x/y)
        double gridOffsetX = (col - 2.0) * GRID_SPACING;
        double gridOffsetY = (row - 2.0) * GRID_SPACING;

        class_243 horizontalGridOffsetVec = rightVec.method_1021(gridOffsetX);
        class_243 verticalGridOffsetVec = upVec.method_1021(gridOffsetY);

        class_243 spawnPos = baseSpawnPoint
                .method_1019(sideOffsetVec)
                .method_1019(horizontalGridOffsetVec)
                .method_1019(verticalGridOffsetVec);

        missile.method_33574(spawnPos);
        // Missiles start at rest, so any motion comes from the missile entity itself.
        missile.method_18800(0, 0, 0);

        playerEntity.method_37908().method_8649(missile);
    }

    @Override
    public boolean requiresTarget() {
        return true;
    }

    public static PowerMissile createForCorps(CorpsType corpsType) {
        if (corpsType == null) corpsType = CorpsType.GREEN;

        String abilityId = corpsType.createAbilityId("missile");
        return new PowerMissile(abilityId, corpsType);
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .cooldown(100)
                .duration(20)
                .damage(3.0)
                .build();
    }
}
