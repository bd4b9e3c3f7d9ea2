// Stand-in for Minecraft's LivingEntity (class_1309), not the game's code: health, equipment, status effects, attributes, damage and death.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;

public abstract class class_1309 extends class_1297 implements bond.thematic.api.util.ThematicLivingEntity {
    private static final UUID field_23128 = UUID.fromString("87f46a96-686f-4796-b035-22e16ee9e038");
    public int field_6213;
    public float field_6220;
    public boolean field_6252;
    protected class_1657 field_6258;
    public float field_6283;
    private final class_5131 attributes;
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final Map<class_1304, class_1799> lastEquipment = new EnumMap<>(class_1304.class);
    private final class_4095<?> brain;
    private final class_1283 damageTracker = new class_1283(this);
    private float health;
    private float movementSpeed;
    private class_1268 activeHand = class_1268.field_5808;
    private class_1309 attacker;
    private int lastAttackedTime;
    int lastDamageAge = Integer.MIN_VALUE;
    protected boolean fallFlying;
    private class_2338 field_6268;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = class_5135.method_26873(type);
        attributes = new class_5131(defaults != null ? defaults : method_26827().method_26866());
        health = method_6063();
        class_4095.class_5303<?> profile = method_28306();
        brain = new class_4095<>(profile == null ? List.of() : profile.memoryModules);
    }

    public static class_5132.class_5133 method_26827() {
        return class_5132.method_26861().method_26867(class_5134.field_23716).method_26867(class_5134.field_23718).method_26867(class_5134.field_23719);
    }

    protected class_4095.class_5303<?> method_28306() {
        return null;
    }

    public class_4095<?> method_18868() {
        return brain;
    }

    public class_5131 method_6127() {
        return attributes;
    }

    public class_1324 method_5996(class_1320 attribute) {
        return attributes.method_26842(attribute);
    }

    public double method_26825(class_1320 attribute) {
        return attributes.method_26852(attribute);
    }

    public double method_26826(class_1320 attribute) {
        return attributes.method_26856(attribute);
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0, Math.min(health, method_6063()));
    }

    public float method_6063() {
        return (float) method_26825(class_5134.field_23716);
    }

    public void method_6025(float amount) {
        if (health > 0) method_6033(health + amount);
    }

    public boolean method_29504() {
        return health <= 0;
    }

    @Override
    public boolean method_5805() {
        return !method_31481() && health > 0;
    }

    @Override
    public boolean method_5863() {
        return !method_31481();
    }

    /** Lowers health by the amount; the hit that brings it to zero calls onDeath. */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // The client takes damage here too. The game refuses damage on the client.
        if (method_29504() || method_31481()) return false;
        // The server asks Fabric's listeners first, as the game does.
        if (!method_37908().field_9236 && !ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) return false;
        if (source.method_5529() instanceof class_1309 living) method_6015(living);
        if (source.method_5529() instanceof class_1657 player) field_6258 = player;
        lastDamageAge = field_6012;
        // Health drops by the raw amount, unlike the game: no armor, effect, shield or hurt
        // cooldown reduces it.
        method_6033(health - amount);
        if (method_29504()) method_6078(source);
        return true;
    }

    /** As the game does: the server drops what the dead entity carries. */
    public void method_6078(class_1282 source) {
        // Only this hook runs, and it is empty in this class. The game also drops loot, experience
        // and equipment and calls Fabric's after-death listeners.
        if (!method_37908().field_9236) method_16078();
    }

    protected void method_16078() {
    }

    @Override
    public void method_5768() {
        method_5643(method_48923().method_48830(), Float.MAX_VALUE);
    }

    public class_1283 method_6066() {
        return damageTracker;
    }

    public class_1309 method_6065() {
        return attacker;
    }

    public void method_6015(class_1309 attacker) {
        this.attacker = attacker;
        lastAttackedTime = field_6012;
    }

    public int method_6117() {
        return lastAttackedTime;
    }

    public boolean method_18395(class_1309 target) {
        return target != null && target.method_5805();
    }

    public boolean method_6102() {
        return false;
    }

    public boolean method_6109() {
        return false;
    }

    public boolean method_6128() {
        return fallFlying;
    }

    public boolean method_6057(class_1297 other) {
        // Only world and distance are checked. The game also casts a ray, so blocks in between
        // hide the other entity.
        return other.method_37908() == method_37908() && method_5739(other) < 128;
    }

    public float method_6029() {
        return movementSpeed;
    }

    public void method_6125(float speed) {
        movementSpeed = speed;
    }

    @Override
    public float method_43078() {
        return field_6283;
    }

    @Override
    public void method_5636(float bodyYaw) {
        field_6283 = bodyYaw;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        method_6007();
        // The server notices changed equipment once a tick and tells Fabric's listeners.
        if (!method_37908().field_9236) for (class_1304 slot : class_1304.values()) {
            class_1799 before = lastEquipment.getOrDefault(slot, class_1799.field_8037), now = method_6118(slot);
            if (class_1799.method_7973(before, now)) continue;
            lastEquipment.put(slot, now.method_7972());
            // The old stack's modifiers for the slot come off and the new one's go on, as the game does.
            if (!before.method_7960()) attributes.method_26847(before.method_7926(slot));
            if (!now.method_7960()) attributes.method_26854(now.method_7926(slot));
            ServerEntityEvents.EQUIPMENT_CHANGE.invoker().onChange(this, slot, before, now);
        }
    }

    @Override
    public void method_5670() {
        super.method_5670();
        class_2338 pos = method_24515();
        if (!pos.equals(field_6268)) {
            field_6268 = pos;
            method_6126(pos);
        }
        field_6220 = field_6283;
        method_6050();
        // Removal happens on the client too here. The game removes the dead only on the server.
        if (method_29504() && ++field_6213 >= 20) method_5650(class_5529.field_26998);
    }

    /** As the game does on entering another block: the soul speed boost comes off unless the entity is over air. */
    protected void method_6126(class_2338 pos) {
        class_1324 speed = method_5996(class_5134.field_23719);
        // Unlike the game, fall flying does not remove the boost here, nothing adds the boost, and
        // frost walker has no effect.
        if (speed != null && !method_37908().method_8320(pos.method_10074()).method_26215()) speed.method_6200(field_23128);
    }

    public void method_6007() {
        // The input is always zero here, so the entity only coasts and falls. The game passes its
        // steering speeds and handles jumping.
        method_6091(new class_243(0, 0, 0));
    }

    /**
     * As the game does on plain ground (slipperiness 0.6): the input turns into velocity (full speed on the ground,
     * 0.02 in the air), the entity moves by it, then gravity (0.08, unless it has none) and drag slow it.
     * A passenger does not move itself: its vehicle carries it.
     */
    public void method_6091(class_243 movementInput) {
        if (method_5765()) method_18800(0, 0, 0);
        method_5724(method_24828() ? movementSpeed : 0.02F, movementInput);
        method_5784(class_1313.field_6308, method_18798());
        class_243 v = method_18798();
        double drag = method_24828() ? 0.6 * 0.91 : 0.91;
        method_18800(v.field_1352 * drag, (v.field_1351 - (method_5740() ? 0 : 0.08)) * 0.98, v.field_1350 * drag);
    }

    // Equipment

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public class_1799 method_5998(class_1268 hand) {
        return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack);
    }

    public class_1799 method_6047() {
        return method_6118(class_1304.field_6173);
    }

    public class_1799 method_6079() {
        return method_6118(class_1304.field_6171);
    }

    @Override
    public Iterable<class_1799> method_5661() {
        List<class_1799> armor = new ArrayList<>();
        for (class_1304 slot : class_1304.values()) if (slot.method_5925() == class_1304.class_1305.field_6178) armor.add(method_6118(slot));
        return armor;
    }

    @Override
    public Iterable<class_1799> method_5743() {
        List<class_1799> all = new ArrayList<>();
        for (class_1304 slot : class_1304.values()) all.add(method_6118(slot));
        return all;
    }

    public void method_20235(class_1304 slot) {
    }

    public class_1268 method_6058() {
        return activeHand;
    }

    public void method_6104(class_1268 hand) {
        method_23667(hand, false);
    }

    public void method_23667(class_1268 hand, boolean fromServerPlayer) {
        field_6252 = true;
    }

    // Status effects

    public boolean method_6092(class_1293 effect) {
        return method_37222(effect, null);
    }

    /** Adds the effect, or upgrades the one of the same type; the effect's attribute modifiers go on. */
    public boolean method_37222(class_1293 effect, class_1297 source) {
        // Nothing here refuses an effect the entity is immune to. The game refuses poison and
        // regeneration on the undead.
        class_1293 old = effects.get(effect.method_5579());
        if (old == null) {
            effects.put(effect.method_5579(), effect);
            effect.method_5579().method_5555(this, attributes, effect.method_5578());
            return true;
        }
        if (!old.method_5590(effect)) return false;
        old.method_5579().method_5562(this, attributes, old.method_5578());
        old.method_5579().method_5555(this, attributes, old.method_5578());
        return true;
    }

    public boolean method_6059(class_1291 type) {
        return effects.containsKey(type);
    }

    public class_1293 method_6112(class_1291 type) {
        return effects.get(type);
    }

    public Collection<class_1293> method_6026() {
        return effects.values();
    }

    public Map<class_1291, class_1293> method_6088() {
        return effects;
    }

    public boolean method_6016(class_1291 type) {
        class_1293 removed = effects.remove(type);
        if (removed == null) return false;
        type.method_5562(this, attributes, removed.method_5578());
        return true;
    }

    public boolean method_6012() {
        boolean any = !effects.isEmpty();
        for (class_1291 type : new ArrayList<>(effects.keySet())) method_6016(type);
        return any;
    }

    /** Ticks every effect (an effect may add others meanwhile) and removes those run out. */
    protected void method_6050() {
        for (class_1293 effect : new ArrayList<>(effects.values())) {
            if (effects.get(effect.method_5579()) == effect && !effect.method_5585(this, null)) method_6016(effect.method_5579());
        }
    }
}
