// Stand-in for Minecraft's MultiTickTask (class_4097), not the game's code: a brain task with the memory states it needs.
package net.minecraft;

import java.util.Map;

public abstract class class_4097<E extends class_1309> {
    protected final Map<class_4140<?>, class_4141> field_19291;

    public class_4097(Map<class_4140<?>, class_4141> requiredMemoryState) {
        this(requiredMemoryState, 60, 60);
    }

    public class_4097(Map<class_4140<?>, class_4141> requiredMemoryState, int minRunTime, int maxRunTime) {
        // minRunTime and maxRunTime are dropped; the game's task keeps them.
        field_19291 = requiredMemoryState;
    }
}
