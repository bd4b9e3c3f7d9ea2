// Stand-in for Minecraft's ItemCooldownManager (class_1796), not the game's code: per-item cooldowns counted in ticks.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each item's start and end tick. Unlike the game's, no cooldown-update callbacks run.
 */
public class class_1796 {
    private final Map<class_1792, int[]> entries = new HashMap<>();
    private int tick;

    public boolean method_7904(class_1792 item) {
        return method_7905(item, 0.0F) > 0.0F;
    }

    public float method_7905(class_1792 item, float tickDelta) {
        int[] e = entries.get(item);
        if (e == null) return 0.0F;
        return Math.max(0.0F, (e[1] - (tick + tickDelta)) / (e[1] - e[0]));
    }

    public void method_7903() {
        tick++;
        entries.values().removeIf(e -> e[1] <= tick);
    }

    public void method_7906(class_1792 item, int duration) {
        entries.put(item, new int[] {tick, tick + duration});
    }
}
