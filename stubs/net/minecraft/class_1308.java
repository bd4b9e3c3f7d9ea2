// Stand-in for Minecraft's MobEntity (class_1308), not the game's code: goals, target, navigation and move control held as state; no pathfinding.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public abstract class class_1308 extends class_1309 {
    protected int field_6194;
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    protected class_1408 field_6189;
    protected class_1335 field_6207;
    private final Map<class_7, Float> pathfindingPenalties = new EnumMap<>(class_7.class);
    private class_1309 target;
    private boolean attacking;
    private boolean baby;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        // Navigation is always the ground kind here. The game gets it from an overridable method.
        field_6189 = new class_1409(this, world);
        field_6207 = new class_1335(this);
        if (world != null && !world.field_9236) method_5959();
    }

    public static class_5132.class_5133 method_26828() {
        return class_1309.method_26827().method_26868(class_5134.field_23717, 16.0).method_26867(class_5134.field_23722);
    }

    protected void method_5959() {
    }

    protected void method_5958() {
    }

    /** Server side: mobTick, then the move control, then the living movement. */
    @Override
    public void method_6007() {
        // Goals, target selection and navigation are never ticked here. The game ticks all three
        // in its AI step before mobTick.
        if (method_6034()) {
            method_5958();
            field_6207.method_6240();
        }
        super.method_6007();
    }

    public class_1408 method_5942() {
        return field_6189;
    }

    public class_1309 method_5968() {
        return target;
    }

    public void method_5980(class_1309 target) {
        this.target = target;
    }

    public void method_19540(boolean attacking) {
        this.attacking = attacking;
    }

    public boolean method_6510() {
        return attacking;
    }

    public float method_5944(class_7 nodeType) {
        return pathfindingPenalties.getOrDefault(nodeType, nodeType.method_11());
    }

    public void method_5941(class_7 nodeType, float penalty) {
        pathfindingPenalties.put(nodeType, penalty);
    }

    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData, class_2487 entityNbt) {
        // Returns the data untouched. The game also adds a random follow-range bonus and may make
        // the mob left-handed.
        return entityData;
    }

    public boolean method_5957(class_4538 world) {
        return world.method_8606(this);
    }

    public boolean method_5979(class_1936 world, class_3730 spawnReason) {
        return true;
    }

    public boolean method_17326() {
        return false;
    }

    @Override
    public boolean method_6102() {
        return true;
    }

    @Override
    public boolean method_6109() {
        return baby;
    }

    public void method_7217(boolean baby) {
        this.baby = baby;
    }
}
