// Stand-in for Minecraft's BlockSetType (class_8177), not the game's code: the set a door or trapdoor belongs to.
package net.minecraft;

public record class_8177() {
    public static final class_8177 field_42819 = new class_8177();
}
