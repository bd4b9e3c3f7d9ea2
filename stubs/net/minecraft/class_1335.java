// Stand-in for Minecraft's MoveControl (class_1335), not the game's code: turns the mob toward its move target and sets its speed.
package net.minecraft;

public class class_1335 {
    protected final class_1308 field_6371;
    protected double field_6370, field_6369, field_6367, field_6372;
    protected class_1336 field_6374 = class_1336.field_6377;

    public class_1335(class_1308 entity) {
        field_6371 = entity;
    }

    public void method_6239(double x, double y, double z, double speed) {
        field_6370 = x;
        field_6369 = y;
        field_6367 = z;
        field_6372 = speed;
        field_6374 = class_1336.field_6378;
    }

    public boolean method_6241() {
        return field_6374 == class_1336.field_6378;
    }

    public void method_6240() {
        if (field_6374 != class_1336.field_6378) {
            field_6371.method_6125(0.0F);
            return;
        }
        field_6374 = class_1336.field_6377;
        double dx = field_6370 - field_6371.method_23317(), dz = field_6367 - field_6371.method_23321();
        // Unlike the game's move control, which also counts the height difference and can make the
        // mob jump or strafe, this stub measures only the horizontal distance.
        if (dx * dx + dz * dz < 2.5E-7) {
            field_6371.method_6125(0.0F);
            return;
        }
        float yaw = (float) (Math.atan2(dz, dx) * 180 / Math.PI) - 90.0F;
        field_6371.method_36456(method_6238(field_6371.method_36454(), yaw, 90.0F));
        field_6371.method_6125((float) (field_6372 * field_6371.method_26825(class_5134.field_23719)));
    }

    protected float method_6238(float from, float to, float max) {
        float d = (to - from) % 360.0F;
        if (d >= 180.0F) d -= 360.0F;
        if (d < -180.0F) d += 360.0F;
        float g = from + Math.max(-max, Math.min(max, d));
        return g < 0.0F ? g + 360.0F : g > 360.0F ? g - 360.0F : g;
    }

    public enum class_1336 {
        field_6377, field_6378, field_6379, field_6376
    }
}
