// Stand-in for Minecraft's TargetPredicate (class_4051), not the game's code: whether one living entity may target another, within a range.
package net.minecraft;

public class class_4051 {
    public static final class_4051 field_18092 = new class_4051();
    private double baseMaxDistance = -1.0;

    public class_4051 method_18418(double baseMaxDistance) {
        this.baseMaxDistance = baseMaxDistance;
        return this;
    }

    public boolean method_18419(class_1309 base, class_1309 target) {
        if (base == target || !target.method_5805() || target.method_7325()) return false;
        if (base == null) return true;
        if (!base.method_18395(target)) return false;
        // The game scales this range and never lets it fall below 2.
        return baseMaxDistance < 0 || base.method_5858(target) <= baseMaxDistance * baseMaxDistance;
    }
}
