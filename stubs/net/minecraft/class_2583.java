// Stand-in for Minecraft's Style (class_2583), not the game's code: a text's colour and bold, italic and other modifiers.
package net.minecraft;

import java.util.EnumSet;
import java.util.Set;

/**
 * Holds only colour and modifiers; the game's style also carries click, hover, insertion and font.
 */
public final class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null, EnumSet.noneOf(class_124.class));
    final class_5251 color;
    /** The modifier formattings applied (bold, italic, ...). */
    final Set<class_124> modifiers;

    private class_2583(class_5251 color, Set<class_124> modifiers) {
        this.color = color;
        this.modifiers = modifiers;
    }

    public class_2583 method_27703(class_5251 color) {
        return new class_2583(color, modifiers);
    }

    /** Applies a colour or a modifier; reset gives the empty style. */
    public class_2583 method_27706(class_124 formatting) {
        if (formatting == class_124.field_1070) {
            return field_24360;
        }
        if (formatting.method_532() != null) {
            return method_27703(class_5251.method_27718(formatting));
        }
        Set<class_124> added = EnumSet.of(formatting);
        added.addAll(modifiers);
        return new class_2583(color, added);
    }

    public class_5251 method_10973() {
        return color;
    }

    public boolean method_10984() {
        return modifiers.contains(class_124.field_1067);
    }

    public boolean method_10966() {
        return modifiers.contains(class_124.field_1056);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2583 s && java.util.Objects.equals(color, s.color) && modifiers.equals(s.modifiers);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(color, modifiers);
    }
}
