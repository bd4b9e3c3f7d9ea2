// Stand-in for Minecraft's Property (class_2769), not the game's code: a named block-state property.
package net.minecraft;

/**
 * No equals by name as in the game, so properties match only by identity.
 */
public abstract class class_2769<T extends Comparable<T>> {
    private final String name;

    protected class_2769(String name) {
        this.name = name;
    }

    public String method_11899() {
        return name;
    }
}
