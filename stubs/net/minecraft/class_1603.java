// Stand-in for Minecraft's RangedAttackMob (class_1603), not the game's code.
package net.minecraft;

public interface class_1603 {
    void method_7105(class_1309 target, float pullProgress);
}
