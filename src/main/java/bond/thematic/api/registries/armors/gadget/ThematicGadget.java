package bond.thematic.api.registries.armors.gadget;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.entity.EntityRegistry;
import bond.thematic.api.registries.entity.ThematicThrowableEntity;
import bond.thematic.api.registries.item.ThematicGadgetItem;
import bond.thematic.api.util.GadgetUtil;
import bond.thematic.api.util.ThematicHelper;

import java.util.List;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2960;
import net.minecraft.class_3966;
import net.minecraft.class_4048;

/**
 * A utility-belt gadget: its thrown entity type (registered as thematic:<id>) and item, what using it does,
 * and what its thrown entity does where it lands. Subclasses give the effect.
 */
public class ThematicGadget {
    /**
     * THROW launches the thrown entity; USE calls use() on the user.
     */
    public enum Type { THROW, USE }

    protected final String id;
    protected final Type type;
    private final float cooldown;
    private final class_1299<ThematicThrowableEntity> entityType;
    private final ThematicGadgetItem item;

    public ThematicGadget(String id, Type type, float cooldown) {
        this.id = id;
        this.type = type;
        this.cooldown = cooldown;
        // As with arrows, the factory links every entity of this type to this gadget. The hitbox
        // is a quarter block each way, and the id is thematic:<id>.
        this.entityType = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(class_1311.field_17715,
                        (class_1299<ThematicThrowableEntity> entityType, class_1937 world) -> new ThematicThrowableEntity(entityType, world, this))
                .dimensions(class_4048.method_18385(0.25f, 0.25f)).build(), class_2960.method_43902("thematic", id));
        this.item = new ThematicGadgetItem(id, new FabricItemSettings(), entityType, this);
    }

    /**
     * Used from the utility belt, on the server: a THROW gadget is thrown along the user's look, a USE gadget
     * acts on the user. Then the item cools down for cooldown() seconds scaled by the user's utility.
     */
    public void useGadget(ThematicArmor armor, class_1799 stack, class_1657 user, class_1799 stack2) {
        // Only the server acts, and the item's own cooldown blocks any repeat use until it runs
        // out.
        if (user.method_37908().method_8608() || user.method_7357().method_7904(item)) return;
        if (type == Type.THROW) {
            ThematicThrowableEntity thrown = item.createThrowable(user.method_37908(), stack, user);
            // Velocity is 1.5 blocks per tick along the look, set before the spawn so that it goes
            // out with the spawn.
            thrown.method_18799(user.method_5720().method_1021(1.5));
            user.method_37908().method_8649(thrown);
        } else {
            use(user);
        }
        // Set after both kinds of use. E.g. cooldown 20 with utility 0.5 gives 10; the cast
        // truncates, so any product below 1 gives 0.
        user.method_7357().method_7906(item, (int) (cooldown * ThematicHelper.getUtility(user)));
    }

    /** What a USE gadget does to its user. */
    protected void use(class_1657 user) {
    }

    /**
     * Called by the thrown entity, on the server, when it hits an entity or a block.
     */
    public void onCollision(ThematicThrowableEntity projectile, class_239 hitResult) {
    }

    /** The living entity hit, when the thrower may hit it, else null. */
    protected class_1309 hitTarget(ThematicThrowableEntity projectile, class_239 hitResult) {
        // Null for a block hit, a non-living target, an owner that is missing or not living, or a
        // target canHit refuses.
        return hitResult instanceof class_3966 entityHit && entityHit.method_17782() instanceof class_1309 target
                && projectile.method_24921() instanceof class_1309 owner && ThematicAbility.canHit(owner, target) ? target : null;
    }

    /** Damage from the thrower to the living entity hit; the target hit, or null. */
    protected class_1309 damage(ThematicThrowableEntity projectile, class_239 hitResult, float amount) {
        class_1309 target = hitTarget(projectile, hitResult);
        // The cast holds, because hitTarget returns a target only when the owner is living.
        if (target != null) target.method_5643(target.method_48923().method_48812((class_1309) projectile.method_24921()), amount);
        return target;
    }

    /** The living entities within radius of the hit that the thrower may hit. */
    protected List<class_1309> targets(ThematicThrowableEntity projectile, class_239 hitResult, int radius) {
        // The owner is checked for each candidate, so without a living owner the list is empty;
        // toList makes it unmodifiable.
        return GadgetUtil.effectCircle(projectile.method_37908(), hitResult.method_17784(), radius).stream()
                .filter(target -> projectile.method_24921() instanceof class_1309 owner && ThematicAbility.canHit(owner, target)).toList();
    }

    public class_1792 getItem() {
        return item;
    }

    /** Seconds; scaled by the user's utility where it is applied. */
    public float cooldown() {
        return cooldown;
    }

    /** The id, under which WeaponRegistry registers the item. */
    @Override
    public String toString() {
        return id;
    }
}
