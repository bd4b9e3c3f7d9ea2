package bond.thematic.api.registries.armors.arrow;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.entity.EntityRegistry;
import bond.thematic.api.registries.entity.ThematicArrowEntity;
import bond.thematic.api.registries.item.ThematicArrowItem;

import java.util.Random;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_4048;

/**
 * A trick arrow: its entity type (registered as thematic:<id>) and quiver item, and what it does when it
 * lands. The arrow entity calls the hooks on the server; subclasses override them.
 */
public class ThematicArrow {
    protected final String id;
    private final float cooldown;
    private final class_1299<ThematicArrowEntity> entityType;
    private final class_1792 item;
    protected final Random random = new Random();
    /** The arrow entity the hooks act on: the one shot last, and the one that hit while a hook runs. */
    public ThematicArrowEntity arrowEntity;

    public ThematicArrow(String arrowId, float cooldown) {
        this.id = arrowId;
        this.cooldown = cooldown;
        // The factory gives every entity of this type a link back to this arrow, so arrows that
        // the world loads or that clients spawn still reach the hooks. The hitbox is half a block
        // each way, and the id is thematic:<arrowId>, so each id takes one instance built during
        // registration.
        this.entityType = EntityRegistry.registerEntity(FabricEntityTypeBuilder.create(class_1311.field_17715,
                        (class_1299<ThematicArrowEntity> type, class_1937 world) -> new ThematicArrowEntity(type, world, this))
                .dimensions(class_4048.method_18385(0.5f, 0.5f)).build(), class_2960.method_43902("thematic", arrowId));
        // Built after entityType, because the item takes the type.
        this.item = new ThematicArrowItem(arrowId, new FabricItemSettings(), entityType, this);
    }

    /**
     * Builds the arrow at the shooter's eyes, not spawned yet; ThematicArrowItem sets its item and owner.
     */
    public ThematicArrowEntity createArrow(class_3218 world, class_1799 stack, class_1657 shooter) {
        // Overwrites the field on every shot, so while several arrows fly, it names only the most
        // recent one.
        arrowEntity = new ThematicArrowEntity(entityType, world, shooter, this);
        return arrowEntity;
    }

    /** Any hit, entity or block. */
    public void onCollision(class_1297 entity, class_239 hitResult) {
    }

    /**
     * An entity hit; false when the hit does not count: the target is not a living entity the attacker may hit.
     */
    public boolean onEntityHit(class_1297 projectile, class_1297 attacker, class_3966 entityHitResult) {
        // The pattern tests also give false when the attacker is null or not living, and when the
        // entity hit is not living.
        return attacker instanceof class_1309 owner && entityHitResult.method_17782() instanceof class_1309 target
                && ThematicAbility.canHit(owner, target);
    }

    public void onBlockHit(class_3965 blockHitResult) {
    }

    public class_1792 getItem() {
        return item;
    }

    public class_1299<ThematicArrowEntity> getEntityType() {
        return entityType;
    }

    /** Seconds; scaled by the holder's utility where it is applied. */
    public float cooldown() {
        return cooldown;
    }

    /** The id, which ThematicArrowItem and WeaponRegistry use. */
    @Override
    public String toString() {
        return id;
    }
}
