// Stand-in for Minecraft's StairsBlock (class_2510), not the game's code: a stair shaped like its base block.
package net.minecraft;

public class class_2510 extends class_2248 {
    /**
     * The base state is dropped here; the game keeps it.
     */
    public class_2510(class_2680 baseBlockState, class_2251 settings) {
        super(settings);
    }
}
