// Stand-in for Minecraft's MutableText (class_5250), not the game's code: literal or translatable text with a style and appended siblings.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class class_5250 implements class_2561 {
    /** The literal text, or the translation key when {@link #args} is not null. */
    final String content;
    final Object[] args;
    private final List<class_2561> siblings;
    private class_2583 style;

    class_5250(String content, Object[] args, List<class_2561> siblings, class_2583 style) {
        this.content = content;
        this.args = args;
        this.siblings = siblings;
        this.style = style;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_27693(String text) {
        return method_10852(class_2561.method_43470(text));
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_5250 method_27692(class_124 formatting) {
        return method_10862(style.method_27706(formatting));
    }

    public class_5250 method_27695(class_124... formattings) {
        for (class_124 formatting : formattings) {
            method_27692(formatting);
        }
        return this;
    }

    @Override
    public class_2583 method_10866() {
        return style;
    }

    @Override
    public List<class_2561> method_10855() {
        return siblings;
    }

    @Override
    public class_5250 method_27661() {
        return new class_5250(content, args, new ArrayList<>(siblings), style);
    }

    /** With no language file loaded, a translatable text reads as its key. */
    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(content);
        siblings.forEach(s -> sb.append(s.getString()));
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5250 t && content.equals(t.content) && Arrays.equals(args, t.args)
                && siblings.equals(t.siblings) && style.equals(t.style);
    }

    @Override
    public int hashCode() {
        return Objects.hash(content, Arrays.hashCode(args), siblings, style);
    }

    @Override
    public String toString() {
        // The game's toString prints a debug form with content, style and siblings; this stub
        // returns the plain string.
        return getString();
    }
}
