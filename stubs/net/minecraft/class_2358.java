// Stand-in for Minecraft's FireBlock (class_2358), not the game's code: the burn chances of flammable blocks.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2358 extends class_4770 {
    private final Map<class_2248, Integer> burnChances = new HashMap<>();

    public class_2358(class_2251 settings) {
        super(settings);
    }

    public void method_10189(class_2248 block, int burnChance, int spreadChance) {
        // spreadChance is dropped here, while Minecraft's FireBlock keeps it for each block.
        burnChances.put(block, burnChance);
    }

    public boolean method_10195(class_2680 state) {
        return burnChances.getOrDefault(state.method_26204(), 0) > 0;
    }
}
