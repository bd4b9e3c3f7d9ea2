// Stand-in for Minecraft's Perspective (class_5498), not the game's code: the three camera perspectives.
package net.minecraft;

public enum class_5498 {
    field_26664(true),
    field_26665(false),
    field_26666(false);

    private final boolean field_26668;

    class_5498(boolean firstPerson) {
        this.field_26668 = firstPerson;
    }

    public boolean method_31034() {
        return this.field_26668;
    }

    public class_5498 method_31036() {
        return values()[(ordinal() + 1) % values().length];
    }
}
