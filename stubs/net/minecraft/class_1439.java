// Stand-in for Minecraft's IronGolemEntity (class_1439), not the game's code: player-created flag and anger at an entity for a time.
package net.minecraft;

import java.util.UUID;

public class class_1439 extends class_1308 {
    private boolean playerCreated;
    private int angerTime;
    private UUID angryAt;

    public class_1439(class_1299<? extends class_1439> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26886() {
        return class_1308.method_26828().method_26868(class_5134.field_23716, 100.0).method_26868(class_5134.field_23719, 0.25).method_26868(class_5134.field_23718, 1.0).method_26868(class_5134.field_23721, 15.0);
    }

    public boolean method_6496() {
        return playerCreated;
    }

    public void method_6499(boolean playerCreated) {
        this.playerCreated = playerCreated;
    }

    public int method_29507() {
        return angerTime;
    }

    public void method_29514(int angerTime) {
        this.angerTime = angerTime;
    }

    public UUID method_29508() {
        return angryAt;
    }

    public void method_29513(UUID angryAt) {
        this.angryAt = angryAt;
    }

    @Override
    public void method_5958() {
        // At zero the game also clears the golem's target and attacker; this stub only counts down
        // and clears the anger target id.
        if (angerTime > 0 && --angerTime == 0) angryAt = null;
    }
}
