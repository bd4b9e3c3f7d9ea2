// Stand-in for REI's CategoryIdentifier, not the library's code: the id of a display category.
package me.shedaniel.rei.api.common.category;

import me.shedaniel.rei.api.common.display.Display;
import net.minecraft.class_2960;

public record CategoryIdentifier<T extends Display>(class_2960 getIdentifier) {
    public static <T extends Display> CategoryIdentifier<T> of(String namespace, String path) {
        return new CategoryIdentifier<>(class_2960.method_43902(namespace, path));
    }
}
