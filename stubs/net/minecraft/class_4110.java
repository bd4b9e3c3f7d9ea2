// Stand-in for Minecraft's LookAroundTask (class_4110), not the game's code.
package net.minecraft;

import java.util.Map;

public class class_4110 extends class_4097<class_1308> {
    public class_4110(int minRunTime, int maxRunTime) {
        super(Map.of(), minRunTime, maxRunTime);
    }
}
