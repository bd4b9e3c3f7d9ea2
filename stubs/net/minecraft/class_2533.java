// Stand-in for Minecraft's TrapdoorBlock (class_2533), not the game's code: a trapdoor of a block set.
package net.minecraft;

public class class_2533 extends class_2248 {
    /**
     * The block set type is dropped here; the game keeps it.
     */
    public class_2533(class_2251 settings, class_8177 blockSetType) {
        super(settings);
    }
}
