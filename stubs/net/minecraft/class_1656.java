// Stand-in for Minecraft's PlayerAbilities (class_1656), not the game's code: the flags and speeds of a player.
package net.minecraft;

public class class_1656 {
    public boolean field_7480;
    public boolean field_7479;
    public boolean field_7478;
    public boolean field_7477;
    public boolean field_7476 = true;
    private float flySpeed = 0.05F;
    private float walkSpeed = 0.1F;

    public float method_7252() {
        return flySpeed;
    }

    public void method_7248(float flySpeed) {
        this.flySpeed = flySpeed;
    }

    public float method_7253() {
        return walkSpeed;
    }

    public void method_7250(float walkSpeed) {
        this.walkSpeed = walkSpeed;
    }
}
