// Stand-in for Minecraft's GoalSelector (class_1355), not the game's code: the mob's goals by priority.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class class_1355 {
    private final List<Map.Entry<Integer, class_1352>> goals = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(Map.entry(priority, goal));
    }

    /**
     * The game first stops the goal if it is running.
     */
    public void method_6280(class_1352 goal) {
        goals.removeIf(e -> e.getValue() == goal);
    }
}
