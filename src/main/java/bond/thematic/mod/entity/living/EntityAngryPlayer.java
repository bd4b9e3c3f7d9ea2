package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.entity.ThematicEntities;

import java.util.Comparator;

import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

/**
 * An angry double of its summoner, wearing a copy of the summoner's suit: for 30 seconds it runs at
 * the nearest entity within 16 blocks that the summoner may hit and strikes it for 6 once a second.
 */
public class EntityAngryPlayer extends class_1308 {
    /**
     * Set only by the two-argument constructor. While it is null, the entity removes itself on its
     * next AI tick.
     */
    private class_1657 owner;

    public EntityAngryPlayer(class_1937 world) {
        super(ThematicEntities.ANGRY_PLAYER, world);
    }

    public EntityAngryPlayer(class_1937 world, class_1657 owner) {
        this(world);
        this.owner = owner;
        // Wears a copy of the owner's chest-slot item, so the owner's own stack is untouched.
        method_5673(class_1304.field_6174, owner.method_6118(class_1304.field_6174).method_7972());
        // Spawns where the owner stands, facing the owner's yaw with pitch 0.
        method_5808(owner.method_23317(), owner.method_23318(), owner.method_23321(), owner.method_36454(), 0);
    }

    /**
     * The suit it wears, which the renderer draws.
     */
    public ThematicArmor getThematicArmor() {
        return ThematicHelper.getArmor(this);
    }

    @Override
    protected void method_5958() {
        // 600 ticks = 30 seconds of age.
        if (field_6012 > 600 || owner == null) {
            method_31472();
            return;
        }
        class_1309 target = method_5968();
        // Picks a new target when there is none or when the owner may no longer hit the current
        // one.
        if (target == null || !ThematicAbility.canHit(owner, target)) {
            // The search is within 16 blocks of the owner, not of the double. It takes the nearest
            // by squared distance and never the double itself.
            target = ThematicAbility.aoeTargets(owner, 16).stream().filter(victim -> victim != this)
                    .min(Comparator.comparingDouble(this::method_5858)).orElse(null);
            method_5980(target);
        }
        if (target == null) return;
        // Farther than 1.5 blocks, it moves 0.3 blocks toward the target. Within reach, it hits
        // for 6 only on ticks where its age is a multiple of 20.
        if (method_5739(target) > 1.5) method_5784(class_1313.field_6308, target.method_19538().method_1020(method_19538()).method_1029().method_1021(0.3));
        else if (field_6012 % 20 == 0) target.method_5643(method_48923().method_48812(this), 6);
    }
}
