/*
 * Bat entity bound to a player, which removes itself on any tick where its owner wears armor and
 * has the darkest_knight or bat_swarm ability but that ability is not active.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.entity.ThematicEntities;

import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1420;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_8046;

import org.jetbrains.annotations.Nullable;

/**
 * Darkest knight - Bat throw
 */
public class EntityAngryBat extends class_1420 implements class_8046 {
    @Nullable
    private UUID ownerUuid;
    @Nullable
    private class_1297 owner;

    public EntityAngryBat(class_1937 world) {
        super(ThematicEntities.ANGRY_BAT_ENTITY, world);
    }

    public EntityAngryBat(class_1937 world, class_1657 player) {
        super(ThematicEntities.ANGRY_BAT_ENTITY, world);
        setOwner(player);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Nothing is checked while the owner is null, or when it is not a class_1657, or while
        // getArmor returns null, so such a bat is never removed by this method.
        if (owner instanceof class_1657 playerEntity && ThematicHelper.getArmor(playerEntity) != null) {
            // The two abilities are tested separately, so either one being held but switched off
            // is enough for removal.
            if (ThematicAbility.hasAbility(playerEntity,"darkest_knight") &&
                    !ThematicAbility.isActive(playerEntity, "darkest_knight")) method_31472();
            if (ThematicAbility.hasAbility(playerEntity,"bat_swarm") &&
                    !ThematicAbility.isActive(playerEntity, "bat_swarm")) method_31472();
        }
        if (field_6012 > 650) {
        }
    }



    @Override
    public void method_6078(class_1282 damageSource) {
        super.method_6078(damageSource);
    }

    @Nullable
    public class_1297 method_24921() {
        return this.owner;
    }

    /**
     * A null argument is ignored, so an owner that has been set cannot be cleared through this
     * method.
     */
    public void setOwner(@Nullable class_1297 entity) {
        if (entity != null) {
            this.ownerUuid = entity.method_5667();
            this.owner = entity;
        }
    }

}
