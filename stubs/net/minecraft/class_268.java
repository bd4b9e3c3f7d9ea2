// Stand-in for Minecraft's Team (class_268), not the game's code: a named team with its members and friendly-fire flag.
package net.minecraft;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class class_268 extends class_270 {
    private final String name;
    private final Set<String> players = new HashSet<>();
    private boolean friendlyFire = true;

    public class_268(class_269 scoreboard, String name) {
        this.name = name;
    }

    public String method_1197() {
        return name;
    }

    public boolean method_1205() {
        return friendlyFire;
    }

    /**
     * Unlike the game, the scoreboard is not told of the change.
     */
    public void method_1135(boolean allowed) {
        friendlyFire = allowed;
    }

    public Collection<String> method_1204() {
        return players;
    }
}
