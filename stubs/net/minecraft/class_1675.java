// Stand-in for Minecraft's ProjectileUtil (class_1675), not the game's code: block and entity hits along a segment, and rotation from velocity.
package net.minecraft;

import java.util.function.Predicate;

public final class class_1675 {
    /** The first block on the way of this tick's velocity, or an entity before it. */
    public static class_239 method_49997(class_1297 entity, Predicate<class_1297> predicate) {
        class_243 pos = entity.method_19538(), v = entity.method_18798(), end = pos.method_1019(v);
        class_239 hit = entity.method_37908().method_17742(new class_3959(pos, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, entity));
        if (hit.method_17783() != class_239.class_240.field_1333) end = hit.method_17784();
        class_3966 entityHit = method_18075(entity, pos, end, entity.method_5829().method_18804(v).method_1014(1.0), predicate, Double.MAX_VALUE);
        return entityHit != null ? entityHit : hit;
    }

    /** The nearest other entity in the box whose bounding box the segment crosses, within the squared distance. */
    public static class_3966 method_18075(class_1297 entity, class_243 min, class_243 max, class_238 box, Predicate<class_1297> predicate, double maxDistanceSq) {
        class_1297 found = null;
        double best = maxDistanceSq;
        double[] from = {min.field_1352, min.field_1351, min.field_1350}, to = {max.field_1352, max.field_1351, max.field_1350};
        for (class_1297 other : entity.method_37908().method_8333(entity, box, predicate)) {
            // The game grows each box by 0.3 first; here boxes are tested as they are.
            class_238 b = other.method_5829();
            double[] lo = {b.field_1323, b.field_1322, b.field_1321}, hi = {b.field_1320, b.field_1325, b.field_1324};
            double t0 = 0, t1 = 1;
            for (int i = 0; i < 3 && t0 <= t1; i++) {
                double d = to[i] - from[i];
                if (Math.abs(d) < 1.0E-9) {
                    if (from[i] < lo[i] || from[i] > hi[i]) t0 = 2;
                } else {
                    double a = (lo[i] - from[i]) / d, c = (hi[i] - from[i]) / d;
                    t0 = Math.max(t0, Math.min(a, c));
                    t1 = Math.min(t1, Math.max(a, c));
                }
            }
            if (t0 > t1) continue;
            double dist = t0 * t0 * ((to[0] - from[0]) * (to[0] - from[0]) + (to[1] - from[1]) * (to[1] - from[1]) + (to[2] - from[2]) * (to[2] - from[2]));
            if (dist < best) {
                best = dist;
                found = other;
            }
        }
        // The game reports the crossing point; this gives the entity's position.
        return found == null ? null : new class_3966(found, found.method_19538());
    }

    public static void method_7484(class_1297 entity, float delta) {
        class_243 v = entity.method_18798();
        if (v.field_1352 == 0 && v.field_1351 == 0 && v.field_1350 == 0) return;
        double h = Math.sqrt(v.field_1352 * v.field_1352 + v.field_1350 * v.field_1350);
        float yaw = (float) (Math.atan2(v.field_1350, v.field_1352) * 180 / Math.PI) + 90.0F;
        float pitch = (float) (Math.atan2(h, v.field_1351) * 180 / Math.PI) - 90.0F;
        while (pitch - entity.field_6004 < -180.0F) entity.field_6004 -= 360.0F;
        while (pitch - entity.field_6004 >= 180.0F) entity.field_6004 += 360.0F;
        while (yaw - entity.field_5982 < -180.0F) entity.field_5982 -= 360.0F;
        while (yaw - entity.field_5982 >= 180.0F) entity.field_5982 += 360.0F;
        entity.method_36457(entity.field_6004 + delta * (pitch - entity.field_6004));
        entity.method_36456(entity.field_5982 + delta * (yaw - entity.field_5982));
    }
}
