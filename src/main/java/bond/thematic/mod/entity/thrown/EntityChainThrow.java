/*
 * Hooks the first living entity the spear hurts and then drags it to the thrower. The caught
 * entity's id is kept in synced tracked data, so server and client read the same catch through
 * getTargetEntity. Once that returns non-null, the hit handlers stop passing hits on, and each
 * server tick pins the spear to the catch and pulls it toward the owner. The spear is discarded
 * when the catch comes within 2 blocks of the owner or dies.
 */
package bond.thematic.mod.entity.thrown;

import bond.thematic.api.registries.entity.ThematicThrowableEntity;
import bond.thematic.mod.entity.ThematicEntities;

import java.util.OptionalInt;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3966;

/**
 * A spear on a chain: it hooks the first entity it hurts and drags it back to the thrower, then
 * is gone. The caught entity's id is synced so the client can draw the chain to it.
 */
public class EntityChainThrow extends ThematicThrowableEntity {
    /**
     * An optional entity id registered on this class's tracker; it is empty until something is
     * caught.
     */
    private static final class_2940<OptionalInt> TARGET_ENTITY = class_2945.method_12791(EntityChainThrow.class, class_2943.field_17910);

    public EntityChainThrow(class_1937 world) {
        super(ThematicEntities.CHAIN_THROWN_ENTITY_TYPE, world);
    }

    public EntityChainThrow(class_1937 world, class_1309 owner, float damage) {
        super(ThematicEntities.CHAIN_THROWN_ENTITY_TYPE, world, owner, damage);
    }

    protected EntityChainThrow(class_1299<? extends EntityChainThrow> type, class_1937 world) {
        super(type, world);
    }

    protected EntityChainThrow(class_1299<? extends EntityChainThrow> type, class_1937 world, class_1309 owner, float damage) {
        super(type, world, owner, damage);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        // Starts empty so nothing counts as caught before the first hurt.
        field_6011.method_12784(TARGET_ENTITY, OptionalInt.empty());
    }

    public class_1297 getTargetEntity() {
        // This gives null if no id is set or no entity with that id is in the world, which lets
        // hits through again.
        OptionalInt id = field_6011.method_12789(TARGET_ENTITY);
        return id.isPresent() ? method_37908().method_8469(id.getAsInt()) : null;
    }

    @Override
    protected void onHurt(class_1309 victim) {
        // Stores the victim's id, then halts the spear and turns off its gravity so it stays on
        // the catch.
        field_6011.method_12778(TARGET_ENTITY, OptionalInt.of(victim.method_5628()));
        method_18799(class_243.field_1353);
        method_5875(true);
    }

    /**
     * Once something is caught the chain only pulls: it stays on the caught entity.
     */
    @Override
    protected void method_7454(class_3966 hit) {
        // While a catch resolves, entity hits are dropped, so the chain cannot hook a second
        // entity.
        if (getTargetEntity() == null) super.method_7454(hit);
    }

    @Override
    protected void onHit(class_239 hit) {
        if (getTargetEntity() == null) super.onHit(hit);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        class_1297 caught = getTargetEntity();
        class_1297 owner = method_24921();
        // Only the server drives the pull, and only while both the catch and the owner exist.
        if (caught == null || owner == null || method_37908().field_9236) return;
        method_33574(caught.method_19538());
        // Discarding happens before any pull, so a caught entity that is dead or already close is
        // never pushed.
        if (caught.method_5739(owner) < 2 || !caught.method_5805()) {
            method_31472();
            return;
        }
        // A unit vector from catch to owner, scaled to 0.8: with the owner at (0,64,0) and the
        // catch at (10,64,0) the velocity is (-0.8,0,0); the flag after it marks that velocity as
        // changed.
        caught.method_18799(owner.method_19538().method_1020(caught.method_19538()).method_1029().method_1021(0.8));
        caught.field_6037 = true;
    }
}
