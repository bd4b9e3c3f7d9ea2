// Stand-in for Minecraft's LookTargetUtil (class_4215), not the game's code: turns an entity toward another.
package net.minecraft;

public class class_4215 {
    public static void method_19554(class_1309 entity, class_1309 target) {
        double dx = target.method_23317() - entity.method_23317(), dz = target.method_23321() - entity.method_23321();
        // Turns the yaw at once; the game only stores a look target in the entity's brain.
        entity.method_36456((float) (Math.atan2(dz, dx) * 180 / Math.PI) - 90.0F);
    }
}
