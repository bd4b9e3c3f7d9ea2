// Stand-in for Minecraft's DoorBlock (class_2323), not the game's code: a two-block door of a block set.
package net.minecraft;

public class class_2323 extends class_2248 {
    /**
     * blockSetType is ignored here, while Minecraft's DoorBlock keeps it.
     */
    public class_2323(class_2251 settings, class_8177 blockSetType) {
        super(settings);
    }
}
