// Stand-in for Minecraft's AbstractTeam (class_270), not the game's code.
package net.minecraft;

public abstract class class_270 {
    public abstract String method_1197();

    public abstract boolean method_1205();

    public boolean method_1206(class_270 team) {
        return team == this;
    }
}
