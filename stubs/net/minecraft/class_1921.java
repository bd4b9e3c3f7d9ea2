// Stand-in for Minecraft's RenderLayer (class_1921), not the game's code: a named layer, one per name and texture.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Layers are only names, shared per name string. Unlike the game's render layers, they hold no
 * vertex format, shader or draw state.
 */
public class class_1921 {
    private static final Map<String, class_1921> LAYERS = new HashMap<>();
    private final String field_21363;

    private class_1921(String name) {
        this.field_21363 = name;
    }

    private static class_1921 of(String name) {
        return LAYERS.computeIfAbsent(name, class_1921::new);
    }

    public static class_1921 method_23581() {
        return of("cutout");
    }

    public static class_1921 method_23583() {
        return of("translucent");
    }

    public static class_1921 method_23574() {
        return of("end_portal");
    }

    public static class_1921 method_34571() {
        return of("end_gateway");
    }

    public static class_1921 method_23593() {
        return of("lightning");
    }

    public static class_1921 method_23576(class_2960 texture) {
        return of("entity_cutout " + texture);
    }

    public static class_1921 method_23578(class_2960 texture) {
        return of("entity_cutout_no_cull " + texture);
    }

    public static class_1921 method_23580(class_2960 texture) {
        return method_24294(texture, true);
    }

    public static class_1921 method_24294(class_2960 texture, boolean affectsOutline) {
        return of("entity_translucent " + texture + " " + affectsOutline);
    }

    public static class_1921 method_25448(class_2960 texture) {
        return of("armor_cutout_no_cull " + texture);
    }

    public static class_1921 method_23592(class_2960 texture, boolean translucent) {
        return of("beacon_beam " + texture + " " + translucent);
    }

    public static class_1921 method_23018(class_2960 texture, float x, float y) {
        return of("energy_swirl " + texture + " " + x + " " + y);
    }

    @Override
    public String toString() {
        return this.field_21363;
    }
}
