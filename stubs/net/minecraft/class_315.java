// Stand-in for Minecraft's GameOptions (class_315), not the game's code: the vanilla key bindings and a few options.
package net.minecraft;

import java.util.stream.Stream;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;

public class class_315 {
    /** The enabled resource pack names, in order. */
    public java.util.List<String> field_1887 = new java.util.ArrayList<>();
    public final class_304 field_1894 = key("key.forward", 87, "key.categories.movement");
    public final class_304 field_1913 = key("key.left", 65, "key.categories.movement");
    public final class_304 field_1881 = key("key.back", 83, "key.categories.movement");
    public final class_304 field_1849 = key("key.right", 68, "key.categories.movement");
    public final class_304 field_1903 = key("key.jump", 32, "key.categories.movement");
    public final class_304 field_1832 = key("key.sneak", 340, "key.categories.movement");
    public final class_304 field_1867 = key("key.sprint", 341, "key.categories.movement");
    public final class_304 field_1822 = key("key.inventory", 69, "key.categories.inventory");
    public final class_304 field_1886 = new class_304("key.attack", class_3675.class_307.field_1672, 0, "key.categories.gameplay");
    public final class_304 field_1904 = new class_304("key.use", class_3675.class_307.field_1672, 1, "key.categories.gameplay");
    // Mods' key bindings follow the vanilla ones, as Fabric appends them when the options load.
    public class_304[] field_1839 = Stream.concat(Stream.of(field_1886, field_1904, field_1894, field_1913, field_1881, field_1849, field_1903, field_1832, field_1867, field_1822),
            KeyBindingHelper.KEY_BINDINGS.stream()).toArray(class_304[]::new);
    private final class_7172<Integer> field_1826 = new class_7172<>(70);
    private final class_7172<Double> field_26676 = new class_7172<>(1.0);
    private class_5498 field_26677 = class_5498.field_26664;
    public boolean field_1866;
    public boolean field_21840;

    private static class_304 key(String translationKey, int code, String category) {
        return new class_304(translationKey, class_3675.class_307.field_1668, code, category);
    }

    public class_7172<Integer> method_41808() {
        return this.field_1826;
    }

    public class_7172<Double> method_42454() {
        return this.field_26676;
    }

    public class_5498 method_31044() {
        return this.field_26677;
    }

    public void method_31043(class_5498 perspective) {
        this.field_26677 = perspective;
    }
}
