// Stand-in for Minecraft's InvalidIdentifierException (class_151), not the game's code: thrown for a malformed id.
package net.minecraft;

public class class_151 extends RuntimeException {
    public class_151(String message) {
        super(message);
    }
}
