// Stand-in for Minecraft's ZombieAttackGoal (class_1396), not the game's code: may start while the zombie has a live target.
package net.minecraft;

public class class_1396 extends class_1352 {
    protected final class_1308 field_6503;

    /**
     * The speed and the pause flag are ignored.
     */
    public class_1396(class_1642 zombie, double speed, boolean pauseWhenMobIdle) {
        field_6503 = zombie;
    }

    @Override
    public boolean method_6264() {
        class_1309 target = field_6503.method_5968();
        return target != null && target.method_5805();
    }
}
