// Stand-in for Minecraft's ModelPart (class_630), not the game's code: angles, visibility and named children; renders nothing.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class class_630 {
    public float field_3654;
    public float field_3675;
    public float field_3674;
    public boolean field_3665 = true;
    private final Map<String, class_630> field_3661;

    public class_630(List<class_628> cuboids, Map<String, class_630> children) {
        this.field_3661 = new HashMap<>(children);
    }

    // The stand-in has no model data, so a missing child is made empty rather than failing.
    public class_630 method_32086(String name) {
        return this.field_3661.computeIfAbsent(name, n -> new class_630(List.of(), Map.of()));
    }

    public void method_22698(class_4587 matrices, class_4588 vertices, int light, int overlay) {
    }

    public static class class_628 {
    }
}
